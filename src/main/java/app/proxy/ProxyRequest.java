/*
 * Parcelable carrying a proxied request: a URL, a method code, a timestamp, body bytes, a Bundle
 * of extras and a version code. writeToParcel writes each value under a numeric field id that
 * ProxyRequestCreator reads back, so the two classes must agree on ids and types.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.main.ParcelWriter;
import parcel.BaseParcelable;

public final class ProxyRequest extends BaseParcelable {
    public final int versionCode;
    public final String url;
    public final int method;
    public final long timestamp;
    public final byte[] body;
    public final Bundle extras;

    public ProxyRequest(int versionCode, String url, int method, long timestamp, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timestamp = timestamp;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + url + ", method: " + method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int oh = ParcelWriter.startObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, url, false);
        // Each int field is preceded by a header with its id and a size of 4 bytes; the long
        // timestamp under id 3 uses 8.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(method);
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(timestamp);
        ParcelWriter.writeByteArray(dest, 4, body, false);
        ParcelWriter.writeBundle(dest, 5, extras, false);
        // The version code is written last, under id 1000, apart from the data ids 1 to 5.
        ParcelWriter.writeHeader(dest, 1000, 4);
        dest.writeInt(versionCode);
        // The object header opened at the start is closed here, which lets a reader find where
        // this object ends.
        ParcelWriter.finishObjectHeader(oh, dest);
    }

    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();
}
