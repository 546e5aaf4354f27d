package com.raltemex.lib.singleplayer

import android.os.Parcel
import android.os.Parcelable
import com.raltemex.lib.singleplayer.entity.PlaybackMode

/**
 * Data to be passed to [SinglePlayerActivity].
 *
 * @param assetId The asset id.
 * @param videoId The video id.
 * @param videoUsage The video usage.
 * @param videoLang The video language.
 * @param assetTitle The asset title.
 * @param progressInMs The playback progress in milliseconds, or `null`.
 * @param playbackType The playback type.
 */
data class PlayerData(
    val assetId: String,
    val videoId: String? = null,
    val videoUsage: String? = null,
    val videoLang: String? = null,
    val assetTitle: String? = null,
    val progressInMs: Long? = null,
    val playbackType: PlaybackMode
) : Parcelable {

    /**
     * Field order must match createFromParcel exactly.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(assetId)
        writeString(videoId)
        writeString(videoUsage)
        writeString(videoLang)
        writeString(assetTitle)
        // The nullable Long is written as a presence flag and then the value. For example, 5000 is
        // written as 1, 5000, while null is written as 0 only.
        progressInMs?.let { value ->
            writeInt(1)
            writeLong(value)
        } ?: writeInt(0)
        // The enum is written by name. valueOf throws if that name no longer exists in
        // PlaybackMode.
        writeString(playbackType.name)
    }

    class PlayerDataCreator : Parcelable.Creator<PlayerData> {

        override fun createFromParcel(source: Parcel): PlayerData {
            return PlayerData(
                assetId = source.readString()!!,
                videoId = source.readString(),
                videoUsage = source.readString(),
                videoLang = source.readString(),
                assetTitle = source.readString(),
                progressInMs = if (source.readInt() == 0) null else source.readLong(),
                playbackType = PlaybackMode.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PlayerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerData> = PlayerDataCreator()
    }
}
