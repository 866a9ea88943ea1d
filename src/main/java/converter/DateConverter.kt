package converter

import androidx.room.TypeConverter
import java.util.Date

/** Room type converter for the user database's dates, stored as epoch milliseconds. */
class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    companion object {
        @JvmStatic
        @TypeConverter
        fun toDate(value: Long?): Date? = value?.let { Date(it) }
    }
}
