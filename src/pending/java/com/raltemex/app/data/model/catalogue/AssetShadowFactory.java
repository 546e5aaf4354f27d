package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.repository.network.RxRepositoryFactory;
import com.raltemex.lib.repository.rx.RxRepository;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every shadow from one factory shares the single RxRepository created in the constructor.
 */
public class AssetShadowFactory {

    private final RxRepository rxRepository;
    private final AppSchedulers appSchedulers;

    public AssetShadowFactory(RxRepositoryFactory rxRepositoryFactory, AppSchedulers appSchedulers) {
        rxRepository = rxRepositoryFactory.create();
        this.appSchedulers = appSchedulers;
    }

    /**
     * Creates a list of shadows from provided list of asset ids, skipping null ids. Never returns null.
     *
     * @param assetIds a list of asset ids for which shadows should be created
     * @return list of shadows
     */
    @NonNull
    public List<AssetShadow> create(@Nullable List<String> assetIds) {
        List<AssetShadow> list = new ArrayList<>();
        if (assetIds == null) return list;

        for (String assetId : assetIds) {
            if (assetId == null) continue;
            list.add(create(assetId));
        }

        return list;
    }

    /**
     * Creates a shadow for the provided asset id
     *
     * @param assetId the asset id for which a shadow should be created
     * @return the shadow
     */
    @NonNull
    public AssetShadow create(@NonNull String assetId) {
        return new AssetShadow(assetId, rxRepository, appSchedulers);
    }
}
