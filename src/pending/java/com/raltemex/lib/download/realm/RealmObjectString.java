package com.raltemex.lib.download.realm;

import io.realm.RealmObject;
import io.realm.com_raltemex_lib_download_realm_RealmObjectStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * RealmObject wrapper to support serialization of String
 * into Realm database
 *
 * @see RealmObject
 */
public class RealmObjectString extends RealmObject
        implements com_raltemex_lib_download_realm_RealmObjectStringRealmProxyInterface {

    /**
     * Value the object represents.
     *
     * @return the value the object represents.
     */
    public String getValue() {
        return realmGet$val();
    }

    /**
     * Sets the given value to the object.
     *
     * @param value String
     */
    public void setValue(String value) {
        realmSet$val(value);
    }

    /**
     * Managed instances read and write through the realmGet$/realmSet$ accessors rather than this
     * field, so the field is used only while the object is unmanaged.
     */
    private String val;

    public RealmObjectString() {
        // default constructor as mandated by Realm
        super();
        // Only a Realm proxy subclass gets its object context injected here; a plain unmanaged
        // instance skips the step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmObjectString(String value) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the accessor, not the field, so a proxy override can store the value
        // instead of the plain field.
        RealmObjectString.this.realmSet$val(value);
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(String val) {
        this.val = val;
    }
}
