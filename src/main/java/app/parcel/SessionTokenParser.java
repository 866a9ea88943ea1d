package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class SessionTokenParser {

  /**
   * Extracts the session token nested inside the given bundle.
   */
  public static SessionToken fromBundle(Bundle bundle) {
    try {
      Bundle sessionBundle = bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
      if (sessionBundle != null) {
        // The class loader is set so the nested Parcelable can be unparceled.
        sessionBundle.setClassLoader(SessionTokenParser.class.getClassLoader());
        Parcelable wrapper = sessionBundle.getParcelable("a");
        if (wrapper instanceof ParcelImpl) {
          return ((ParcelImpl) wrapper).b;
        }
        // This exception is caught below, so a wrong type yields null, like a missing bundle or
        // any other RuntimeException.
        throw new IllegalArgumentException("Invalid parcel");
      }
      return null;
    } catch (RuntimeException e) {
      return null;
    }
  }
}
