/*
 * Holds an account record that Gson maps from JSON, including an optional sudoSet list of sub
 * users of the same type, so records can nest. querySubUser searches that list by user id, and
 * chainable setters return the instance. Equality and hashing cover all ten fields and recurse
 * into sudoSet through List.equals and List.hashCode. User$$Parcelable reads and writes the
 * package-private fields directly.
 */
package com.raltemex.app.data.model.oauth;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class User {
   @SerializedName("id")
   @Nullable
   String id;
   @SerializedName("user_id")
   @Nullable
   String userId;
   @SerializedName("master_id")
   @Nullable
   String masterId;
   @SerializedName("email")
   @Nullable
   String email;
   /**
    * A boxed Boolean rather than a boolean, so a missing JSON key stays null and can be told apart
    * from false. emailVerified and pinProtected work the same way.
    */
   @SerializedName("active")
   @Nullable
   Boolean active;
   @SerializedName("email_verified")
   @Nullable
   Boolean emailVerified;
   @SerializedName("user_type")
   @Nullable
   String userType;
   @SerializedName("pin_protected")
   @Nullable
   Boolean pinProtected;
   @SerializedName("verified_country")
   @Nullable
   String verifiedCountry;
   /**
    * Nested users of this same class, each of which can hold its own sudoSet.
    */
   @SerializedName("sudo_set")
   @Nullable
   List<User> sudoSet;


   @Nullable
   public String getId() {
      return this.id;
   }

   @Nullable
   public String getUserId() {
      return this.userId;
   }

   @Nullable
   public String getMasterId() {
      return this.masterId;
   }

   @Nullable
   public String getEmail() {
      return this.email;
   }

   @Nullable
   public Boolean getActive() {
      return this.active;
   }

   @Nullable
   public Boolean getEmailVerified() {
      return this.emailVerified;
   }

   @Nullable
   public String getUserType() {
      return this.userType;
   }

   @Nullable
   public Boolean getPinProtected() {
      return this.pinProtected;
   }

   @Nullable
   public String getVerifiedCountry() {
      return this.verifiedCountry;
   }

   /**
    * Returns the stored list reference itself, so changes made through it affect this user.
    */
   @Nullable
   public List<User> getSudoSet() {
      return this.sudoSet;
   }

   // Finds the sub user with the given user id, or null.
   @Nullable
   public User querySubUser(String subUserId) {
      // A null list means there are no sub users and gives the same null result as finding no
      // match.
      if(this.sudoSet == null) {
         return null;
      }

      // Walks the direct entries in list order and returns the first whose userId equals
      // subUserId. Nested sudoSets are not searched, and id and masterId play no part.
      Iterator iterator = this.sudoSet.iterator();

      User user;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         // subUserId is the receiver of equals, so it must be non-null whenever the list has
         // entries. An entry whose userId is null simply does not match.
         user = (User)iterator.next();
      } while(!subUserId.equals(user.getUserId()));

      return user;
   }

   public User setId(@Nullable String id) {
      this.id = id;
      return this;
   }

   public User setUserId(@Nullable String userId) {
      this.userId = userId;
      return this;
   }

   public User setMasterId(@Nullable String masterId) {
      this.masterId = masterId;
      return this;
   }

   public User setEmail(@Nullable String email) {
      this.email = email;
      return this;
   }

   public User setActive(@Nullable Boolean active) {
      this.active = active;
      return this;
   }

   public User setEmailVerified(@Nullable Boolean emailVerified) {
      this.emailVerified = emailVerified;
      return this;
   }

   public User setUserType(@Nullable String userType) {
      this.userType = userType;
      return this;
   }

   public User setPinProtected(@Nullable Boolean pinProtected) {
      this.pinProtected = pinProtected;
      return this;
   }

   public User setVerifiedCountry(@Nullable String verifiedCountry) {
      this.verifiedCountry = verifiedCountry;
      return this;
   }

   public User setSudoSet(@Nullable List<User> sudoSet) {
      this.sudoSet = sudoSet;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      // Compares exact classes, so a subclass instance never equals a plain User, even when every
      // field value is the same.
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         User user = (User)o;
         // Fields are compared in declaration order with the same null-safe pattern: both null
         // matches, one null fails, and otherwise equals decides.
         if(this.id != null) {
            if(!this.id.equals(user.id)) {
               return false;
            }
         } else if(user.id != null) {
            return false;
         }

         if(this.userId != null) {
            if(!this.userId.equals(user.userId)) {
               return false;
            }
         } else if(user.userId != null) {
            return false;
         }

         if(this.masterId != null) {
            if(!this.masterId.equals(user.masterId)) {
               return false;
            }
         } else if(user.masterId != null) {
            return false;
         }

         if(this.email != null) {
            if(!this.email.equals(user.email)) {
               return false;
            }
         } else if(user.email != null) {
            return false;
         }

         if(this.active != null) {
            if(!this.active.equals(user.active)) {
               return false;
            }
         } else if(user.active != null) {
            return false;
         }

         if(this.emailVerified != null) {
            if(!this.emailVerified.equals(user.emailVerified)) {
               return false;
            }
         } else if(user.emailVerified != null) {
            return false;
         }

         if(this.userType != null) {
            if(!this.userType.equals(user.userType)) {
               return false;
            }
         } else if(user.userType != null) {
            return false;
         }

         if(this.pinProtected != null) {
            if(!this.pinProtected.equals(user.pinProtected)) {
               return false;
            }
         } else if(user.pinProtected != null) {
            return false;
         }

         if(this.verifiedCountry != null) {
            if(!this.verifiedCountry.equals(user.verifiedCountry)) {
               return false;
            }
         } else if(user.verifiedCountry != null) {
            return false;
         }

         // sudoSet is compared last and decides the result directly. List.equals checks the sizes,
         // then compares each pair of users in order by calling this method on them.
         if(this.sudoSet != null) {
            return this.sudoSet.equals(user.sudoSet);
         }

         if(user.sudoSet != null) {
            return false;
         }
      } else {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Each field's hash is 0 when the field is null. The ten hashes are then folded in
      // declaration order by multiplying by 31.
      int idHash;
      if(this.id != null) {
         idHash = this.id.hashCode();
      } else {
         idHash = 0;
      }

      int userIdHash;
      if(this.userId != null) {
         userIdHash = this.userId.hashCode();
      } else {
         userIdHash = 0;
      }

      int masterIdHash;
      if(this.masterId != null) {
         masterIdHash = this.masterId.hashCode();
      } else {
         masterIdHash = 0;
      }

      int emailHash;
      if(this.email != null) {
         emailHash = this.email.hashCode();
      } else {
         emailHash = 0;
      }

      int activeHash;
      if(this.active != null) {
         activeHash = this.active.hashCode();
      } else {
         activeHash = 0;
      }

      int emailVerifiedHash;
      if(this.emailVerified != null) {
         emailVerifiedHash = this.emailVerified.hashCode();
      } else {
         emailVerifiedHash = 0;
      }

      int userTypeHash;
      if(this.userType != null) {
         userTypeHash = this.userType.hashCode();
      } else {
         userTypeHash = 0;
      }

      int pinProtectedHash;
      if(this.pinProtected != null) {
         pinProtectedHash = this.pinProtected.hashCode();
      } else {
         pinProtectedHash = 0;
      }

      int verifiedCountryHash;
      if(this.verifiedCountry != null) {
         verifiedCountryHash = this.verifiedCountry.hashCode();
      } else {
         verifiedCountryHash = 0;
      }

      // List.hashCode combines the User.hashCode of each element, so nested sub users contribute
      // recursively.
      int sudoSetHash = 0;
      if(this.sudoSet != null) {
         sudoSetHash = this.sudoSet.hashCode();
      }

      // Folds left to right as ((idHash*31 + userIdHash)*31 + ...). If only id is set, with hash
      // h, the result is h multiplied by 31 nine times, wrapping on int overflow. A user with
      // every field null hashes to 0.
      return ((((((((idHash * 31 + userIdHash) * 31 + masterIdHash) * 31 + emailHash) * 31 + activeHash) * 31 + emailVerifiedHash) * 31 + userTypeHash) * 31 + pinProtectedHash) * 31 + verifiedCountryHash) * 31 + sudoSetHash;
   }

   @Override
   public String toString() {
      // String fields are wrapped in single quotes and Booleans are not. sudoSet is printed
      // through the list's own toString, which in turn prints each sub user with this method.
      StringBuilder builder = new StringBuilder();
      builder.append("User{id=\'");
      builder.append(this.id);
      builder.append('\'');
      builder.append(", userId=\'");
      builder.append(this.userId);
      builder.append('\'');
      builder.append(", masterId=\'");
      builder.append(this.masterId);
      builder.append('\'');
      builder.append(", email=\'");
      builder.append(this.email);
      builder.append('\'');
      builder.append(", active=");
      builder.append(this.active);
      builder.append(", emailVerified=");
      builder.append(this.emailVerified);
      builder.append(", userType=\'");
      builder.append(this.userType);
      builder.append('\'');
      builder.append(", pinProtected=");
      builder.append(this.pinProtected);
      builder.append(", verifiedCountry=\'");
      builder.append(this.verifiedCountry);
      builder.append('\'');
      builder.append(", sudoSet=");
      builder.append(this.sudoSet);
      builder.append('}');
      return builder.toString();
   }
}
