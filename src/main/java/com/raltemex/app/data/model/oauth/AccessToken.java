/*
 * Holds an OAuth token response that Gson maps from JSON keys, with chainable setters that return
 * the same instance. AccessToken$$Parcelable reads and writes the package-private fields directly,
 * so renaming a field also means changing that class. equals, hashCode and toString cover the
 * eight string fields and leave out the country-verification flag, which keeps the hashes of equal
 * tokens equal. Any string field may be null, and expiresIn stays text rather than a number.
 */
package com.raltemex.app.data.model.oauth;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AccessToken {
   /**
    * Gson matches the SerializedName values, not the field names, so these keys must stay exactly
    * as written for the mapping to keep working.
    */
   @SerializedName("access_token")
   @Nullable
   String accessToken;
   @SerializedName("token_type")
   @Nullable
   String tokenType;
   @SerializedName("token")
   @Nullable
   String token;
   @SerializedName("secure_token")
   @Nullable
   String secureToken;
   /**
    * Stored as the raw string from JSON. Nothing here parses it into a duration.
    */
   @SerializedName("expires_in")
   @Nullable
   String expiresIn;
   @SerializedName("refresh_token")
   @Nullable
   String refreshToken;
   @SerializedName("scope")
   @Nullable
   String scope;
   @SerializedName("user_id")
   @Nullable
   String userId;
   /**
    * This is a primitive, so it reads false when the JSON key is absent or when the instance comes
    * from the no-arg constructor.
    */
   @SerializedName("request_country_verification")
   boolean requestCountryVerification;


   @Nullable
   public String getAccessToken() {
      return this.accessToken;
   }

   @Nullable
   public String getTokenType() {
      return this.tokenType;
   }

   @Nullable
   public String getToken() {
      return this.token;
   }

   @Nullable
   public String getSecureToken() {
      return this.secureToken;
   }

   @Nullable
   public String getExpiresIn() {
      return this.expiresIn;
   }

   @Nullable
   public String getRefreshToken() {
      return this.refreshToken;
   }

   @Nullable
   public String getScope() {
      return this.scope;
   }

   @Nullable
   public String getUserId() {
      return this.userId;
   }

   public boolean getRequestCountryVerification() {
      return this.requestCountryVerification;
   }

   /**
    * Every setter returns this, so calls can be chained, for example new
    * AccessToken().setAccessToken(a).setTokenType(b).
    */
   public AccessToken setAccessToken(@Nullable String accessToken) {
      this.accessToken = accessToken;
      return this;
   }

   public AccessToken setTokenType(@Nullable String tokenType) {
      this.tokenType = tokenType;
      return this;
   }

   public AccessToken setToken(@Nullable String token) {
      this.token = token;
      return this;
   }

   public AccessToken setSecureToken(@Nullable String secureToken) {
      this.secureToken = secureToken;
      return this;
   }

   public AccessToken setExpiresIn(@Nullable String expiresIn) {
      this.expiresIn = expiresIn;
      return this;
   }

   public AccessToken setRefreshToken(@Nullable String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
   }

   public AccessToken setScope(@Nullable String scope) {
      this.scope = scope;
      return this;
   }

   public AccessToken setUserId(@Nullable String userId) {
      this.userId = userId;
      return this;
   }

   public AccessToken setRequestCountryVerification(boolean requestCountryVerification) {
      this.requestCountryVerification = requestCountryVerification;
      return this;
   }

   // requestCountryVerification takes no part in equality.
   @Override
   public boolean equals(Object o) {
      // First an identity short-circuit, then a type check. Calling canEqual on the other object
      // lets a subclass that overrides canEqual refuse equality with a plain AccessToken, which
      // keeps equals symmetric.
      if(o == this) {
         return true;
      } else if(!(o instanceof AccessToken)) {
         return false;
      } else {
         AccessToken other = (AccessToken)o;
         if(!other.canEqual(this)) {
            return false;
         } else {
            // Each of the eight string fields is compared the same way: two nulls match, one null
            // fails, and otherwise String.equals decides. The first mismatch returns false.
            String thisValue = this.getAccessToken();
            String otherValue = other.getAccessToken();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getTokenType();
            otherValue = other.getTokenType();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getToken();
            otherValue = other.getToken();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getSecureToken();
            otherValue = other.getSecureToken();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getExpiresIn();
            otherValue = other.getExpiresIn();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getRefreshToken();
            otherValue = other.getRefreshToken();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getScope();
            otherValue = other.getScope();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            thisValue = this.getUserId();
            otherValue = other.getUserId();
            if(thisValue == null) {
               if(otherValue != null) {
                  return false;
               }
            } else if(!thisValue.equals(otherValue)) {
               return false;
            }

            // Reached only when all eight strings match. requestCountryVerification is never
            // consulted.
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts at 59. For each field it adds the field's hash (43 when null) and multiplies by 59;
      // the last field is added without the multiply. With accessToken and tokenType both null,
      // the result goes 59, then (59+43)*59 = 6018, then (6018+43)*59 = 357599 before token is
      // folded in. int overflow simply wraps.
      int result = 59;
      String value = this.getAccessToken();
      // nullHash is used only for the last field. The earlier fields use the literal 43, which is
      // the same value.
      int nullHash = 43;
      int valueHash;
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getTokenType();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getToken();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getSecureToken();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getExpiresIn();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getRefreshToken();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getScope();
      if(value == null) {
         valueHash = 43;
      } else {
         valueHash = value.hashCode();
      }

      result = (result + valueHash) * 59;
      value = this.getUserId();
      // For the last field the hash starts at the null value and is replaced only when userId is
      // non-null.
      valueHash = nullHash;
      if(value != null) {
         valueHash = value.hashCode();
      }

      return result + valueHash;
   }

   /**
    * A subclass can override this to narrow which objects equals accepts. Here, any AccessToken
    * qualifies.
    */
   protected boolean canEqual(Object o) {
      return o instanceof AccessToken;
   }

   @Override
   public String toString() {
      // Prints the fully qualified class name, then the eight string fields in declaration order.
      // A null field appears as the text null, and the boolean flag is not printed.
      StringBuilder builder = new StringBuilder();
      builder.append("com.raltemex.app.data.model.oauth.AccessToken(accessToken=");
      builder.append(this.getAccessToken());
      builder.append(", tokenType=");
      builder.append(this.getTokenType());
      builder.append(", token=");
      builder.append(this.getToken());
      builder.append(", secureToken=");
      builder.append(this.getSecureToken());
      builder.append(", expiresIn=");
      builder.append(this.getExpiresIn());
      builder.append(", refreshToken=");
      builder.append(this.getRefreshToken());
      builder.append(", scope=");
      builder.append(this.getScope());
      builder.append(", userId=");
      builder.append(this.getUserId());
      builder.append(")");
      return builder.toString();
   }
}
