/*
 * Supplies an AssetCellFactory as a dagger Factory: create wraps an EventLabelFormatter provider
 * and a UserLeanbackDetector provider, and get pulls one value from each and passes them through
 * newInstance to the AssetCellFactory constructor.
 */
package com.raltemex.app.feature.ui.widget;

import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeanbackWidgetFactory implements Factory<AssetCellFactory> {
    public final Provider<EventLabelFormatter> cellProvider;

    public final Provider<UserLeanbackDetector> detectorProvider;

    public LeanbackWidgetFactory(Provider<EventLabelFormatter> cellProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        this.cellProvider = cellProvider;
        this.detectorProvider = detectorProvider;
    }

    public static LeanbackWidgetFactory create(Provider<EventLabelFormatter> cellProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        return new LeanbackWidgetFactory(cellProvider, detectorProvider);
    }

    public static AssetCellFactory newInstance(EventLabelFormatter cellProvider,
            UserLeanbackDetector detectorProvider) {
        return new AssetCellFactory(cellProvider, detectorProvider);
    }

    @Override
    public AssetCellFactory get() {
        // Each get() builds a new AssetCellFactory; nothing is cached here, and the two providers
        // are called in constructor-argument order.
        return newInstance(cellProvider.get(), detectorProvider.get());
    }
}
