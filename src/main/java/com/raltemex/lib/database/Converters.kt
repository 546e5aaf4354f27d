/*
 * Room converters that store Date as epoch-millisecond Long and EventAssetType as its constant
 * name, passing null through both ways.
 */
package com.raltemex.lib.database

import androidx.room.TypeConverter
import com.raltemex.lib.pojo.catalogue.EventAssetType
import java.util.Date

class Converters {
    @TypeConverter
    fun longToDate(value: Long?): Date? {
        return value?.let { Date(value) }
    }

    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToAssetType(value: String?): EventAssetType? {
        // valueOf throws on a name with no matching constant.
        return value?.let { EventAssetType.valueOf(value) }
    }

    @TypeConverter
    fun assetTypeToString(value: EventAssetType?): String? {
        return value?.name
    }
}
