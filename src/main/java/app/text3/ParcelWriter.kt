/*
 * Wraps a Parcel with byte, float and TextUnit writers used to encode span styles. A TextUnit is
 * stored as a type byte and then, unless unspecified, its float value.
 */
package app.text3

import android.os.Parcel
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class ParcelWriter {
    /**
     * Must be set before any write, or the lateinit access throws.
     */
    lateinit var parcel: Parcel

    fun writeByte(v: Byte) {
        parcel.writeByte(v)
    }

    fun writeFloat(v: Float) {
        parcel.writeFloat(v)
    }

    // Writes the unit type (0 unspecified, 1 sp, 2 em) followed by the value when specified.
    fun writeTextUnit(textUnit: Long) {
        val textUnitType = TextUnit.b(textUnit)
        writeByte(
            when {
                TextUnitType.a(textUnitType, 0L) -> 0
                TextUnitType.a(textUnitType, 4294967296L) -> 1
                TextUnitType.a(textUnitType, 8589934592L) -> 2
                else -> 0
            }
        )
        if (!TextUnitType.a(TextUnit.b(textUnit), 0L)) {
            writeFloat(TextUnit.c(textUnit))
        }
    }
}
