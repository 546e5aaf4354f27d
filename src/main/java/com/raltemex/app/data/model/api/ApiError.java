/*
 * Describes an API error as four optional strings and joins the message and error code into one
 * display text through getFullMessage. The fields are set through chained setters that each return
 * this, and are read back through getters. The @JsonAdapter annotation makes Gson use
 * ApiErrorJsonAdapter instead of reflection whenever this type is read or written. Equality and
 * hashing cover all four fields, so two errors are equal only when message, language, asset id and
 * error code all match.
 */
package com.raltemex.app.data.model.api;

import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.raltemex.lib.utils.TextUtils;

@JsonAdapter(ApiErrorJsonAdapter.class)
public class ApiError {

    @Nullable
    String message;
    @Nullable
    String language;
    @Nullable
    String assetId;
    @Nullable
    String errorCode;

    /**
     * Picks one of four shapes from the two fields, checked with TextUtils.isEmpty: null when both
     * are empty, the bare message, "(E1)" when only code E1 is set, or "Denied (E1)" when both are
     * set.
     */
    public String getFullMessage() {
        if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(message)) {
            return null;
        } else if (TextUtils.isEmpty(errorCode)) {
            return message;
        } else if (TextUtils.isEmpty(message)) {
            return String.format("(%s)", errorCode);
        } else {
            return String.format("%s (%s)", message, errorCode);
        }
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getAssetId() {
        return assetId;
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * ApiError().setMessage(m).setErrorCode(c).
     */
    public ApiError setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    public ApiError setLanguage(@Nullable String language) {
        this.language = language;
        return this;
    }

    public ApiError setErrorCode(@Nullable String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ApiError setAssetId(@Nullable String assetId) {
        this.assetId = assetId;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiError)) return false;
        final ApiError other = (ApiError) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
        final Object this$language = this.getLanguage();
        final Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) return false;
        final Object this$assetId = this.getAssetId();
        final Object other$assetId = other.getAssetId();
        if (this$assetId == null ? other$assetId != null : !this$assetId.equals(other$assetId)) return false;
        final Object this$errorCode = this.getErrorCode();
        final Object other$errorCode = other.getErrorCode();
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ApiError;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 59 and adds the field's hash or
        // 43 for null; with all four null this gives 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $message = this.getMessage();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        final Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $assetId = this.getAssetId();
        result = result * PRIME + ($assetId == null ? 43 : $assetId.hashCode());
        final Object $errorCode = this.getErrorCode();
        result = result * PRIME + ($errorCode == null ? 43 : $errorCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.api.ApiError(message=" + this.getMessage() + ", language=" + this.getLanguage() + ", assetId=" + this.getAssetId() + ", errorCode=" + this.getErrorCode() + ")";
    }
}
