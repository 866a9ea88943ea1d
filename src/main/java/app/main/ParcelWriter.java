/*
 * Writes typed fields into an Android Parcel in an id-tagged layout, where each field starts with
 * an int header whose low 16 bits hold the field id. Fixed-size values (boolean, int, long,
 * double) go through writeHeader, which puts their byte size in the upper 16 bits. Variable-size
 * values go through startObjectHeader, which reserves an int for the length. The payload is then
 * written, and finishObjectHeader backfills that length. A null value is skipped, or, when
 * writeNull is set, written as a header with size 0.
 */
package app.main;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The value is stored as a 4-byte int, 1 for true and 0 for false, and null writes nothing.
     */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean bool) {
        if (bool == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        // With writeNull true, a null still emits its field id with a zero size; with writeNull
        // false, nothing is written at all.
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        // headerEnd is the position just past the reserved length slot, and the payload must be
        // written between this call and finishObjectHeader.
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeBundle(bundle);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeByteArray(bytes);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeDouble(Parcel parcel, int id, Double d) {
        if (d == null) {
            return;
        }
        // 8 matches the byte width of a double.
        writeHeader(parcel, id, 8);
        parcel.writeDouble(d.doubleValue());
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] ints, boolean writeNull) {
        if (ints == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeIntArray(ints);
        finishObjectHeader(headerEnd, parcel);
    }

    /**
     * Writes the element count and then each element as a 4-byte int; an element that is not an
     * Integer throws ClassCastException, and a null element throws NullPointerException on
     * unboxing.
     */
    public static void writeIntegerList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(((Integer) list.get(index)).intValue());
        }
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeInteger(Parcel parcel, int id, Integer num) {
        if (num == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(num.intValue());
    }

    public static void writeLong(Parcel parcel, int id, Long l) {
        if (l == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(l.longValue());
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeString(str);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings, boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeStringArray(strings);
        finishObjectHeader(headerEnd, parcel);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        parcel.writeStringList(list);
        finishObjectHeader(headerEnd, parcel);
    }

    /**
     * Each element is preceded by an int: 0 for a null element, otherwise that element's byte
     * length. For example, an element whose writeToParcel emits 12 bytes is written as the int 12
     * followed by those 12 bytes.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                // The 1 is a placeholder that is overwritten with the real length once the element
                // has been written.
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                // Seek back to patch the length, then return to dataEnd so that the next element
                // appends after this one.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(headerEnd, parcel);
    }

    /**
     * Uses the same per-element layout as writeParcelableArray, but always passes flags 0 and also
     * accepts writeNull.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int headerEnd = startObjectHeader(id, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(headerEnd, parcel);
    }

    // 하위 16비트는 필드 id, 상위 16비트는 크기
    public static void writeHeader(Parcel parcel, int id, int size) {
        // For example, id 2 with size 8 gives 2 | (8 << 16) = 0x00080002; an id above 0xFFFF would
        // spill into the size bits.
        parcel.writeInt(id | (size << 16));
    }

    // 크기 자리를 0 으로 비워 두고 그 다음 위치를 반환
    public static int startObjectHeader(int id, Parcel parcel) {
        // -65536 is 0xFFFF0000, which sets the upper 16 bits to all ones instead of a size; the
        // real length goes in the int that follows.
        parcel.writeInt(id | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // 비워 둔 크기 자리에 실제 크기를 기록
    public static void finishObjectHeader(int headerEnd, Parcel parcel) {
        int dataEnd = parcel.dataPosition();
        // headerEnd - 4 is the reserved length int, and the length counts payload bytes only. For
        // example, a payload from 100 to 124 writes 24 at position 96.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataEnd - headerEnd);
        // Restoring the end position makes the next field append after this payload rather than
        // overwrite it.
        parcel.setDataPosition(dataEnd);
    }
}
