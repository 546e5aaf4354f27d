package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.app.data.model.catalogue.compat.AssetMapper;
import com.raltemex.app.util.ObservableShadow;
import com.raltemex.lib.repository.criteria.AssetCriteriaBuilder;
import com.raltemex.lib.repository.network.entity.asset.AssetEntity;
import com.raltemex.lib.repository.rx.RxRepository;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds the latest asset or error for one asset id. Equality and hash depend on that id alone.
 */
public class AssetShadow extends ObservableShadow<Asset> {

    /**
     * Measured in milliseconds, matching the TimeUnit passed with it.
     */
    private static final int EXECUTION_DELAY = 300;

    private final String assetId;
    private final AssetMapper assetMapper;
    private final Observable<Asset> assetObservable;
    @Nullable
    private Asset asset;
    @Nullable
    private Throwable error;

    /**
     * Constructs a shadow.
     *
     * @param assetId       the id of the asset for which the shadow should listen
     * @param rxRepository  RxRepository instance for asset reading and observing its changes
     * @param appSchedulers to use schedulers
     */
    public AssetShadow(@NonNull String assetId, @NonNull RxRepository rxRepository,
                       @NonNull AppSchedulers appSchedulers) {
        this.assetId = assetId;
        assetMapper = AssetMapper.Factory.create();

        // The two lambdas record each mapped asset and any error in fields. onConnect checks those
        // fields before deciding which source to subscribe.
        assetObservable = rxRepository.observe(new AssetCriteriaBuilder().assetId(assetId).build().asCriteria())
                .d(EXECUTION_DELAY, TimeUnit.MILLISECONDS)
                .b(appSchedulers.background())
                .a(appSchedulers.ui())
                .map((Func1<AssetEntity, Asset>) assetMapper::mapFrom)
                .doOnNext((Action1<Asset>) asset -> this.asset = asset)
                .doOnError((Action1<Throwable>) error -> this.error = error)
                .g();
    }

    /**
     * Connects to all observables based on the state of the asset.
     *
     * @return shadow's subscription
     */
    @NonNull
    @Override
    protected Subscription onConnect() {
        // Until something is recorded, the repository stream is used. A recorded error takes
        // precedence over a recorded asset.
        Observable<Asset> assetObservable = asset == null && error == null ? this.assetObservable
                : error == null ? Observable.just(asset) : Observable.error(error);
        return assetObservable.b(shadowSubscriber);
    }

    /**
     * Returns the latest observed version of the asset.
     *
     * @return the asset or null if none available
     */
    @Nullable
    public Asset asset() {
        return asset;
    }

    @Nullable
    public Throwable error() {
        return error;
    }

    /**
     * Recorded asset and error are ignored, so two shadows with the same id are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        AssetShadow thatShadow = (AssetShadow) that;

        return assetId != null ? assetId.equals(thatShadow.assetId) : thatShadow.assetId == null;

    }

    @Override
    public int hashCode() {
        return assetId != null ? assetId.hashCode() : 0;
    }
}
