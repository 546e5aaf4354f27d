/*
 * Holds billing and subscription data as a mutable value object. Gson fills its fields from the
 * JSON keys named in the annotations. The Parcelable wrapper in this package reads and writes the
 * package-private fields directly. Setters return the same instance so calls can be chained, and
 * equality, hashing and the text form all cover the same eight fields.
 */
package com.raltemex.app.data.model.billing;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Billing {
    /**
     * Each annotation binds a snake_case JSON key to its field; when a key is absent, Gson leaves
     * the field at its default of null or false.
     */
    @SerializedName(value = "id")
    @Nullable String id;
    @SerializedName(value = "recurrent_allowed")
    boolean recurrentAllowed;
    @SerializedName(value = "trial")
    boolean trial;
    @SerializedName(value = "subscription_status")
    @Nullable String subscriptionStatus;
    @SerializedName(value = "partner")
    @Nullable String partner;
    @SerializedName(value = "atb_partner")
    @Nullable String atbPartner;
    /**
     * Kept as the raw string; nothing here parses it or checks its format.
     */
    @SerializedName(value = "subscription_expiration")
    @Nullable String subscriptionExpiration;
    @SerializedName(value = "content_country")
    @Nullable String contentCountry;

    @Nullable
    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    /**
     * Returns this so setters can be chained on one instance; the object is changed in place, not
     * copied.
     */
    public Billing setSubscriptionStatus(@Nullable String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
        return this;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public boolean isRecurrentAllowed() {
        return recurrentAllowed;
    }

    public boolean isTrial() {
        return trial;
    }

    @Nullable
    public String getPartner() {
        return partner;
    }

    @Nullable
    public String getAtbPartner() {
        return atbPartner;
    }

    @Nullable
    public String getSubscriptionExpiration() {
        return subscriptionExpiration;
    }

    @Nullable
    public String getContentCountry() {
        return contentCountry;
    }

    /**
     * Every setter mutates the instance, so changing an object already held in a hash-based
     * collection also changes its hash code.
     */
    public Billing setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    public Billing setRecurrentAllowed(boolean recurrentAllowed) {
        this.recurrentAllowed = recurrentAllowed;
        return this;
    }

    public Billing setTrial(boolean trial) {
        this.trial = trial;
        return this;
    }

    public Billing setPartner(@Nullable String partner) {
        this.partner = partner;
        return this;
    }

    public Billing setAtbPartner(@Nullable String atbPartner) {
        this.atbPartner = atbPartner;
        return this;
    }

    public Billing setSubscriptionExpiration(@Nullable String subscriptionExpiration) {
        this.subscriptionExpiration = subscriptionExpiration;
        return this;
    }

    public Billing setContentCountry(@Nullable String contentCountry) {
        this.contentCountry = contentCountry;
        return this;
    }

    /**
     * Uses instanceof rather than getClass, so a subclass instance can compare equal to a Billing;
     * both flags are compared first, then each nullable string null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Billing)) {
            return false;
        }

        Billing billing = (Billing) o;

        if (isRecurrentAllowed() != billing.isRecurrentAllowed()) {
            return false;
        }
        if (isTrial() != billing.isTrial()) {
            return false;
        }
        // Two nulls count as equal, a null and a non-null never do, and otherwise String.equals
        // decides.
        if (getId() != null ? !getId().equals(billing.getId()) : billing.getId() != null) {
            return false;
        }
        if (getSubscriptionStatus() != null ? !getSubscriptionStatus().equals(billing.getSubscriptionStatus()) : billing.getSubscriptionStatus() != null) {
            return false;
        }
        if (getPartner() != null ? !getPartner().equals(billing.getPartner()) : billing.getPartner() != null) {
            return false;
        }
        if (getAtbPartner() != null ? !getAtbPartner().equals(billing.getAtbPartner()) : billing.getAtbPartner() != null) {
            return false;
        }
        if (getSubscriptionExpiration() != null ? !getSubscriptionExpiration().equals(billing.getSubscriptionExpiration()) : billing.getSubscriptionExpiration() != null) {
            return false;
        }
        return getContentCountry() != null ? getContentCountry().equals(billing.getContentCountry()) : billing.getContentCountry() == null;
    }

    /**
     * Combines the same eight fields that equals compares, so equal objects hash alike; each step
     * is result = 31 * result + part, with null and false counting as 0. With every field null or
     * false the result is 0; with only trial true it is 1 after the third step, then 31^5 =
     * 28629151.
     */
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (isRecurrentAllowed() ? 1 : 0);
        result = 31 * result + (isTrial() ? 1 : 0);
        result = 31 * result + (getSubscriptionStatus() != null ? getSubscriptionStatus().hashCode() : 0);
        result = 31 * result + (getPartner() != null ? getPartner().hashCode() : 0);
        result = 31 * result + (getAtbPartner() != null ? getAtbPartner().hashCode() : 0);
        result = 31 * result + (getSubscriptionExpiration() != null ? getSubscriptionExpiration().hashCode() : 0);
        result = 31 * result + (getContentCountry() != null ? getContentCountry().hashCode() : 0);
        return result;
    }

    /**
     * Each string field is wrapped in single quotes, so a null prints as 'null' and an empty
     * string as ''.
     */
    @Override
    public String toString() {
        return "Billing{" +
                "id='" + id + '\'' +
                ", recurrentAllowed=" + recurrentAllowed +
                ", trial=" + trial +
                ", subscriptionStatus='" + subscriptionStatus + '\'' +
                ", partner='" + partner + '\'' +
                ", atbPartner='" + atbPartner + '\'' +
                ", subscriptionExpiration='" + subscriptionExpiration + '\'' +
                ", contentCountry='" + contentCountry + '\'' +
                '}';
    }
}
