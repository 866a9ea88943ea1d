/*
 * Holds the logger's preference file and writes the tracking id to it.
 */
package co.vellezo.offerwall.lumberjack

import android.content.SharedPreferences

/** The logger's preferences, set by AOLumberjack.initialize. */
internal object PreferencesHolder {
    /**
     * While this is null, saveTrackingId writes nothing.
     */
    var preferences: SharedPreferences? = null

    fun saveTrackingId(trackingId: String) {
        preferences?.edit()?.putString("trackingId", trackingId)?.apply()
    }
}
