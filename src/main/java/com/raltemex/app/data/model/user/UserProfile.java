/*
 * A user profile keyed by userId that Realm can store and Parceler can parcel. Its
 * Lombok-generated setters return this, so calls can be chained. The fields are package-private so
 * the parcel wrapper in the same package can read and write them directly.
 */
package com.raltemex.app.data.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@SuppressWarnings("unused")
@Data
@NoArgsConstructor
@Accessors(chain = true)
@Parcel
public class UserProfile extends RealmObject {

    public static final String FIELD_USER_ID = "userId";

    @PrimaryKey
    @Nullable
    String userId;

    String birthday;

    String audioLanguage;

    String subtitlesLanguage;

    @Nullable
    String communicationLanguage;

    @Nullable
    String firstName;

    @Nullable
    String lastName;

    @Nullable
    String gender;

    Boolean mailingSubscribed;

    @Nullable
    String phone;

    @Nullable
    String ratingLimit;

    @Nullable
    String registrationSource;

    @Nullable
    String lastUpdated;

    @Nullable
    RealmList<UserProfile> sudoSet;

    @Nullable
    public String getFullName() {
        // Both names null gives null. Otherwise a space is added before lastName, so firstName
        // "Ann" with lastName null gives "Ann", and firstName null with lastName "Lee" gives "
        // Lee".
        if (this.firstName == null && this.lastName == null) {
            return null;
        }

        StringBuilder nameBuilder = new StringBuilder();
        if (this.firstName != null) {
            nameBuilder.append(this.firstName);
        }
        if (this.lastName != null) {
            nameBuilder.append(" ").append(this.lastName);
        }

        return nameBuilder.toString();
    }

    /**
     * This replaces the Lombok setter. It copies the elements into a new RealmList, so later
     * changes to the passed list do not reach the profile.
     */
    public UserProfile setSudoSet(@NonNull List<UserProfile> sudoSet) {
        RealmList<UserProfile> sudoSetList = new RealmList<>();
        sudoSetList.addAll(sudoSet);
        this.sudoSet = sudoSetList;
        return this;
    }
}
