/*
 * Rebuilds a ProxyRequest from a parcel. Before the loop it obtains an end position, then reads
 * tagged fields until the data position reaches that end. Fields may arrive in any order. A field
 * that never appears keeps its default of null or 0. The ids matched here must stay in step with
 * ProxyRequest.writeToParcel.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel dest) {
        int end = SafeParcelReader.x(dest);
        byte[] body = null;
        int versionCode = 0;
        String url = null;
        int method = 0;
        long timestamp = 0;
        Bundle extras = null;
        while (dest.dataPosition() < end) {
            // Casting the header int to char keeps its low 16 bits, which are matched against the
            // field ids. For example, 0x00040002 becomes 2 and is read as the method.
            int t = dest.readInt();
            switch ((char) t) {
                case 1:
                    url = SafeParcelReader.g(t, dest);
                    break;
                case 2:
                    method = SafeParcelReader.r(t, dest);
                    break;
                case 3:
                    timestamp = SafeParcelReader.t(t, dest);
                    break;
                case 4:
                    body = SafeParcelReader.c(t, dest);
                    break;
                case 5:
                    extras = SafeParcelReader.b(t, dest);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.r(t, dest);
                    break;
                // Any id other than 1 to 5 and 1000 lands in this branch.
                default:
                    SafeParcelReader.w(t, dest);
                    break;
            }
        }
        SafeParcelReader.l(end, dest);
        // Arguments follow the constructor's order, with versionCode first, not the order of the
        // ids.
        return new ProxyRequest(versionCode, url, method, timestamp, body, extras);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProxyRequest[i];
    }
}
