/*
 * Models a row of the user_profile table and carries it between Android components as a
 * Parcelable. A profile can point at a parent profile through parent_user_id, which the table
 * enforces as a foreign key back to its own user_id. writeToParcel and
 * UserProfileCreator.createFromParcel must handle the same fields in the same order, so adding or
 * reordering a field needs the same change in both. equals and hashCode cover all twelve
 * constructor fields, giving value equality instead of identity.
 */
package com.raltemex.lib.database.userProfile

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Deleting a profile also deletes every profile whose parent_user_id names it, and parent_user_id
 * is indexed so that cascade and the sub-profile lookup do not scan the table.
 */
@Suppress("MagicNumber")
@Entity(
    tableName = "user_profile",
    indices = [Index("user_id"), Index("parent_user_id")],
    foreignKeys = [ForeignKey(
        entity = UserProfile::class,
        parentColumns = ["user_id"],
        childColumns = ["parent_user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
class UserProfile(
    @ColumnInfo(name = "user_id")
    @PrimaryKey val userId: String,
    @ColumnInfo(name = "audio_lang") val audioLang: String?,
    @ColumnInfo(name = "subtitle_lang") val subtitlesLang: String?,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "rating_limit") val ratingLimit: String?,
    @ColumnInfo(name = "is_kid") val isKid: Boolean?,
    @ColumnInfo(name = "profile_type") val profileType: String?,
    @ColumnInfo(name = "color") val color: String?,
    @ColumnInfo(name = "icon") val icon: String?,
    @ColumnInfo(name = "parent_user_id") val parentUserId: String?,
    @ColumnInfo(name = "created_at") val createdAt: Date?
) : Parcelable {
    /**
     * Falls back to the literal "Profile" when firstName is null, empty or whitespace only, e.g. "
     * " gives "Profile"; although typed nullable, it never returns null.
     */
    val firstNameOrDefault: String?
        get() = if (firstName.isNullOrBlank()) "Profile" else firstName

    /**
     * The property getter already takes the JVM name getFirstNameOrDefault, so this function is
     * renamed for Java callers as firstNameOrDefaultOf to avoid a signature clash.
     */
    @JvmName("firstNameOrDefaultOf")
    fun getFirstNameOrDefault(): String? = firstNameOrDefault

    /**
     * Comparisons are exact and case-sensitive, and a null profileType makes both isMaster and
     * isPremade false.
     */
    val isMaster: Boolean
        get() = "master" == profileType

    val isPremade: Boolean
        get() = "premade" == profileType

    /**
     * True only when icon is exactly "kids"; it does not read the isKid column.
     */
    val isKidsIcon: Boolean
        get() = "kids" == icon

    /**
     * Returns a string containing a concise, human-readable description of this object.
     *
     * @return A printable representation of this object.
     */
    override fun toString(): String =
        "UserProfile(userId=$userId, audioLanguage=$audioLang, subtitlesLanguage=$subtitlesLang, " +
            "firstName=$firstName, lastName=$lastName, ratingLimit=$ratingLimit, isKid=$isKid, profileType=$profileType, " +
            "color=$color, icon=$icon, parentUserId=$parentUserId, createdAt=$createdAt)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(audioLang)
        out.writeString(subtitlesLang)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(ratingLimit)
        // A null flag is written alone; a present value is preceded by a 1 marker
        if (isKid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isKid) 1 else 0)
        }
        out.writeString(profileType)
        out.writeString(color)
        out.writeString(icon)
        out.writeString(parentUserId)
        // The Date goes through Java serialization, so a null createdAt is written and read back
        // as null.
        out.writeSerializable(createdAt)
    }

    /**
     * Compares every column in turn, so two instances loaded separately for the same row compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (userId != other.userId) return false
        if (audioLang != other.audioLang) return false
        if (subtitlesLang != other.subtitlesLang) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (ratingLimit != other.ratingLimit) return false
        if (isKid != other.isKid) return false
        if (profileType != other.profileType) return false
        if (color != other.color) return false
        if (icon != other.icon) return false
        if (parentUserId != other.parentUserId) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31 and nulls as 0, e.g.
     * with only userId set the result is userId.hashCode() times 31 to the eleventh power,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (audioLang?.hashCode() ?: 0)
        result = 31 * result + (subtitlesLang?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (ratingLimit?.hashCode() ?: 0)
        result = 31 * result + (isKid?.hashCode() ?: 0)
        result = 31 * result + (profileType?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (parentUserId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    @Suppress("PrivatePropertyName")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = UserProfileCreator()
    }

    class UserProfileCreator : Parcelable.Creator<UserProfile> {
        /**
         * Reads in writeToParcel order; isKid is rebuilt from a presence int and then a value int,
         * e.g. 1 then 0 gives false and a lone 0 gives null, and a null first string throws from
         * the !! on userId.
         */
        override fun createFromParcel(source: Parcel): UserProfile {
            return UserProfile(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as Date?
            )
        }

        /**
         * Supplies null-filled arrays used when a parcel holds an array of profiles.
         */
        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
}
