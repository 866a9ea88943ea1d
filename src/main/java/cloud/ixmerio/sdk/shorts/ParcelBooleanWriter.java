/*
 * Writes a Boolean to a Parcel as two ints: the caller's length, then 1 or 0.
 */
package cloud.ixmerio.sdk.shorts;

import android.os.Parcel;

public final class ParcelBooleanWriter {

    public static void writeBoolean(Parcel parcel, int length, Boolean from) {
        parcel.writeInt(length);
        // For example, (p, 1, false) writes 1 then 0; a null Boolean throws NullPointerException
        // after the length is already written.
        parcel.writeInt(from.booleanValue() ? 1 : 0);
    }
}
