/*
 * Rebuilds a ProxyResponse by reading tagged fields until the data position reaches the end
 * position obtained at the start. Each header's low 16 bits choose which value to fill. Absent
 * fields keep their defaults: null for the PendingIntent, Bundle and body, and 0 for the ints. The
 * id mapping must match ProxyResponse.writeToParcel.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel dest) {
        int end = SafeParcelReader.x(dest);
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        int resultCode = 0;
        Bundle extras = null;
        byte[] body = null;
        int versionCode = 0;
        while (dest.dataPosition() < end) {
            int t = dest.readInt();
            // The char cast keeps only the low 16 bits of the header. For example, 0x00040005
            // becomes 5, which selects the body.
            switch ((char) t) {
                case 1:
                    statusCode = SafeParcelReader.r(t, dest);
                    break;
                case 2:
                    // The PendingIntent is rebuilt through its own CREATOR.
                    pendingIntent = SafeParcelReader.f(dest, t, PendingIntent.CREATOR);
                    break;
                case 3:
                    resultCode = SafeParcelReader.r(t, dest);
                    break;
                case 4:
                    extras = SafeParcelReader.b(t, dest);
                    break;
                case 5:
                    body = SafeParcelReader.c(t, dest);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.r(t, dest);
                    break;
                // Ids outside 1 to 5 and 1000 are routed here.
                default:
                    SafeParcelReader.w(t, dest);
                    break;
            }
        }
        SafeParcelReader.l(end, dest);
        // The constructor takes pendingIntent third and versionCode first, so the order here
        // follows the signature, not the ids.
        return new ProxyResponse(versionCode, statusCode, pendingIntent, resultCode, extras, body);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProxyResponse[i];
    }
}
