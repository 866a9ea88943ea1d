/*
 * Writes the home icon list as JSON text under the HOME_ICON preference key.
 */
package com.meltatec.feature.ably.data.impl

import com.google.gson.JsonElement
import storage.datastore.DataStorePreferences.Editor

class HomeIconPropertyLambda(private val iconListJson: JsonElement?) {
    suspend operator fun invoke(preferences: Editor) {
        // A null element passes null to putString.
        preferences.putString("HOME_ICON", iconListJson?.toString())
    }
}
