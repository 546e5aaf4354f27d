/*
 * Builds a user-category log event from an existing Event and adds payment and asset fields, which
 * Gson serializes under snake_case keys. The constructor copies the source event's data first,
 * then sets the category to User and the event name to the given type. The chaining setters fill
 * the extra fields afterwards.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserEvent extends Event {

    /**
     * The allowed event names, checked through the Type annotation below.
     */
    public static final String USER_EVENT_SIGN_UP         = "SignUp";
    public static final String USER_EVENT_SIGN_IN         = "SignIn";
    public static final String USER_EVENT_SIGN_OUT        = "SignOut";
    public static final String USER_EVENT_PAYMENT_SUCCESS = "PaymentSuccess";
    public static final String USER_EVENT_PAYMENT_FAIL    = "PaymentFail";

    @SerializedName(value = "payment_instrument")
    private String paymentInstrument;

    @SerializedName(value = "product")
    private String product;

    @SerializedName(value = "days")
    private String days;

    @SerializedName(value = "asset_id")
    private String assetId;

    /**
     * Order matters: collectEventData runs before the two assignments, so any category or event
     * name it copies is replaced. For example, passing USER_EVENT_SIGN_IN turns any source event
     * into category User with event name SignIn.
     */
    public UserEvent(@NonNull Event event, @NonNull @Type String event_type) {
        super();
        collectEventData(event);
        this.eventCategory = "User";
        this.event = event_type;
    }


    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    public String getProduct() {
        return product;
    }

    public String getDays() {
        return days;
    }

    public String getAssetId() {
        return assetId;
    }


    public UserEvent setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
        return this;
    }

    public UserEvent setProduct(String product) {
        this.product = product;
        return this;
    }

    public UserEvent setDays(String days) {
        this.days = days;
        return this;
    }

    public UserEvent setAssetId(String assetId) {
        this.assetId = assetId;
        return this;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.log.UserEvent(super=" + super.toString() + ", paymentInstrument=" + this.getPaymentInstrument() + ", product=" + this.getProduct() + ", days=" + this.getDays() + ", assetId=" + this.getAssetId() + ")";
    }

    /**
     * Source retention means only lint and the IDE check this; at runtime any string is accepted.
     */
    @StringDef(value = {USER_EVENT_SIGN_UP, USER_EVENT_SIGN_IN, USER_EVENT_SIGN_OUT, USER_EVENT_PAYMENT_FAIL, USER_EVENT_PAYMENT_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
