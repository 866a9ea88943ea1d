/*
 * Base for remote models. getBaseKey builds a key from a fixed prefix and the shared typeNames
 * map. equals, hashCode and toString are built from the same three slots, labelled modelName,
 * baseModel and modelType in toString.
 */
package remotemodel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzq;
import com.google.android.gms.internal.mlkit_common.zzr;

import java.util.Arrays;
import java.util.EnumMap;

import model.BaseModel;

/**
 * Base class for remote models.
 */
public abstract class RemoteModelBase {

  /**
   * Concatenates the fixed prefix with the result of the typeNames lookup.
   */
  public static String getBaseKey() {
    return "COM.GOOGLE.BASE_" + typeNames.get(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Anything that is not a RemoteModelBase, null included, is unequal.
    if (!(o instanceof RemoteModelBase)) {
      return false;
    }
    return Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {null, null, null});
  }

  @Override
  public final String toString() {
    // zzr.zzb starts a helper named RemoteModel, three named fields are given to it through zza,
    // and the helper's toString becomes the result.
    zzq helper = zzr.zzb("RemoteModel");
    helper.zza("modelName", null);
    helper.zza("baseModel", null);
    helper.zza("modelType", null);
    return helper.toString();
  }

  public static final EnumMap<BaseModel, String> typeNames;

  static {
    new EnumMap<>(BaseModel.class);
    // typeNames starts as an empty EnumMap keyed by BaseModel; the map created on the line before
    // it is not kept.
    typeNames = new EnumMap<>(BaseModel.class);
  }
}
