/*
 * Parcelable result of a proxied request: status and result codes, a PendingIntent, a Bundle of
 * extras, body bytes and a version code. writeToParcel tags each value with a field id that
 * ProxyResponseCreator reads back, so ids and types must match on both sides.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.main.ParcelWriter;
import parcel.BaseParcelable;

public final class ProxyResponse extends BaseParcelable {
    public final int versionCode;
    public final int statusCode;
    public final int resultCode;
    public final Bundle extras;
    public final byte[] body;
    public final PendingIntent pendingIntent;

    /**
     * The parameter order, with pendingIntent third, differs from the id order, so callers must
     * follow this signature and not the parcel layout.
     */
    public ProxyResponse(int versionCode, int statusCode, PendingIntent pendingIntent, int resultCode, Bundle extras, byte[] body) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.extras = extras;
        this.body = body;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int oh = ParcelWriter.startObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(statusCode);
        // The flags given to writeToParcel are passed on, so the PendingIntent is written with the
        // same flags as its container.
        ParcelWriter.writeParcelable(dest, 2, pendingIntent, flags, false);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(resultCode);
        ParcelWriter.writeBundle(dest, 4, extras, false);
        ParcelWriter.writeByteArray(dest, 5, body, false);
        // The version code uses id 1000, separate from the data ids 1 to 5, and is written last.
        ParcelWriter.writeHeader(dest, 1000, 4);
        dest.writeInt(versionCode);
        ParcelWriter.finishObjectHeader(oh, dest);
    }

    public static final Parcelable.Creator<ProxyResponse> CREATOR = new ProxyResponseCreator();
}
