/*
 * Contract for parcelable objects that can report their analytics parameters as a key-value map.
 */
package app.analytics7

import android.os.Parcelable

public interface AnalyticsProvider : Parcelable {
    public fun toAnalyticsMap(): Map<String, Any?>
}
