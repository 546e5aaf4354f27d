/*
 * Binds the single banner image of a carousel item to its imgBanner field and nulls it on unbind,
 * which may run only once.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.carousel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.TargetDraweeView;

public final class CarouselItemView_ViewBinding implements Unbinder {

    private CarouselItemView target;

    @UiThread
    public CarouselItemView_ViewBinding(CarouselItemView target, View source) {
        this.target = target;

        // The view must be a TargetDraweeView; a plain image view with this id would fail the
        // typed lookup.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", TargetDraweeView.class);
    }

    @Override
    public void unbind() {
        CarouselItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBanner = null;
    }
}
