/*
 * Adapts a Parcel to VersionedParcel. Each field is written as a header of size and id, and the
 * size is patched in once the field ends. Reads scan forward from header to header until they
 * reach a matching id. Child parcels made by a share the same Parcel and start at its current
 * position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import app.camera.StringBuilderAppender;

import java.lang.reflect.Method;

/** A {@link VersionedParcel} for {@link Parcel}. */
public final class ParcelVersionedParcel extends VersionedParcel {

  public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
    super(methodCache, secondMethodCache, classCache);
    this.parcel = parcel;
    this.startOffset = start;
    this.endOffset = end;
    this.position = start;
    indent = prefix;
  }

  @Override
  public ParcelVersionedParcel a() {
    Parcel parcel = this.parcel;
    int position = parcel.dataPosition();
    int end = this.position;
    if (end == startOffset) {
        end = endOffset;
    }
    return new ParcelVersionedParcel(parcel, position, end, StringBuilderAppender.concat(new StringBuilder(), indent, "  "), a, b, this.c);
  }

  @Override
  public void o(boolean val) {
    // A boolean is stored as the int 1 or 0. e reads any nonzero value as true.
    parcel.writeInt(val ? 1 : 0);
  }

  public void t(Parcelable p) {
    parcel.writeParcelable(p, 0);
  }

  @Override
  public void q(CharSequence val) {
    TextUtils.writeToParcel(val, parcel, 0);
  }

  public void u(String val) {
    parcel.writeString(val);
  }

  @Override
  public void p(byte[] val) {
    Parcel parcel = this.parcel;
    if (val != null) {
      // The length comes first, and -1 marks null. f turns any negative length back into null.
      parcel.writeInt(val.length);
      parcel.writeByteArray(val);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public void r(int val) {
    parcel.writeInt(val);
  }

  @Override
  public int i() {
    return parcel.readInt();
  }

  @Override
  public <T extends Parcelable> T k() {
      return parcel.readParcelable(
            ParcelVersionedParcel.class.getClassLoader());
  }

  @Override
  public boolean e() {
    return parcel.readInt() != 0;
  }

  @Override
  public String l() {
    return parcel.readString();
  }

  @Override
  public byte[] f() {
    Parcel parcel = this.parcel;
    int bytesSize = parcel.readInt();
    if (bytesSize < 0) {
      return null;
    } else {
      byte[] bytes = new byte[bytesSize];
      parcel.readByteArray(bytes);
      return bytes;
    }
  }

  @Override
  public CharSequence g() {
      return (CharSequence)
              TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public boolean h(int fieldId) {
    // Checks only the header cached from the last read before advancing. The comparison is between
    // id strings: with a current id of 3 and a wanted id of 20, "3" sorts after "20", so the
    // method returns false. With 10 and 9 it keeps scanning.
    while (this.position < this.endOffset) {
      if (this.currentReadFieldId == fieldId) {
        return true;
      }
      if (String.valueOf(this.currentReadFieldId).compareTo(String.valueOf(fieldId)) > 0) {
        return false;
      }
      Parcel parcel = this.parcel;
      parcel.setDataPosition(this.position);
      int readSize = parcel.readInt();
      this.currentReadFieldId = parcel.readInt();
      // readSize already includes the 8-byte header, so adding it lands exactly on the next
      // field's header.
      this.position += readSize;
    }
    return this.currentReadFieldId == fieldId;
  }

  @Override
  public void n(int fieldId) {
    // Any open field must be sized before a new header is written, or its size would stay 0.
    closeCurrentField();
    this.currentFieldId = fieldId;
    this.offsets.put(fieldId, this.parcel.dataPosition());
    // The 0 reserves space for the size that closeCurrentField fills in later.
    r(0);
    r(fieldId);
  }

  /** Writes the size of the field currently being written back to its header. */
  public void closeCurrentField() {
    int fieldId = this.currentFieldId;
    // -1 means no field is open, so the method does nothing.
    if (fieldId >= 0) {
      int position = this.offsets.get(fieldId);
      Parcel parcel = this.parcel;
      int currentPosition = parcel.dataPosition();
      parcel.setDataPosition(position);
      // The size counts the header, for example a header at 100 with the position now at 124
      // writes 24.
      parcel.writeInt(currentPosition - position);
      parcel.setDataPosition(currentPosition);
    }
  }

  public final Parcel parcel;
  public final int startOffset;
  public final int endOffset;
  public final String indent;
  /**
   * Maps each written field id to the position of its header.
   */
  public final SparseIntArray offsets = new SparseIntArray();
  public int currentFieldId = -1;
  public int currentReadFieldId = -1;
  /**
   * Position of the next header to read; h advances it.
   */
  public int position;


    public ParcelVersionedParcel(final Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty indent and
        // new caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }
}
