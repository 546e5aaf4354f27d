package io.realm;

import com.raltemex.app.data.model.catalogue.Asset$$Parcelable;

/**
 * Proxy implementation for parceling Realm objects.
 */
public class AssetRealmProxy$$Parcelable extends Asset$$Parcelable {
    /**
     * Hands the proxy to the Asset parcelable and keeps no state of its own.
     */
    public AssetRealmProxy$$Parcelable(AssetRealmProxy realmModel) {
        super(realmModel);
    }
}
