/*
 * Writes the set of deleted notification guide ids back to preferences with one more id added.
 */
package com.meltatec.feature.ably.data.impl

import storage.datastore.DataStorePreferences as Preferences

class DeletedGuidesSaver(
    private val guideIds: Set<String>,
    private val guideId: String
) {

    suspend operator fun invoke(editor: Preferences.Editor) {
        // The whole stored set is replaced, and adding an id that is already present leaves the
        // set unchanged.
        editor.putStringSet("DELETED_NOTIFICATION_GUIDES", guideIds + guideId)
    }
}
