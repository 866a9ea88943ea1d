package app.text3

import android.os.Parcel
import w4.u_2
import w4.w_2

class ParcelWriter {
    lateinit var parcel: Parcel

    fun writeByte(v: Byte) {
        parcel.writeByte(v)
    }

    fun writeFloat(v: Float) {
        parcel.writeFloat(v)
    }

    // Writes the unit type (0 unspecified, 1 sp, 2 em) followed by the value when specified.
    fun writeTextUnit(textUnit: Long) {
        val textUnitType = u_2.b(textUnit)
        writeByte(
            when {
                w_2.a(textUnitType, 0L) -> 0
                // 4294967296 is 1 shl 32 and 8589934592 is 2 shl 32; any other type writes 0.
                w_2.a(textUnitType, 4294967296L) -> 1
                w_2.a(textUnitType, 8589934592L) -> 2
                else -> 0
            }
        )
        // No float follows a 0 type, so a reader must check the byte before reading a value.
        if (!w_2.a(u_2.b(textUnit), 0L)) {
            writeFloat(u_2.c(textUnit))
        }
    }
}
