/*
 * Writes a date's millisecond timestamp through a preferences editor under the last-notified key
 * for all notifications.
 */
package com.meltatec.feature.ably.data.impl

import storage.datastore.DataStorePreferences
import java.util.Date

class LastNotifiedAtLambda(
    private val date: Date
) {
    suspend operator fun invoke(editor: DataStorePreferences.Editor) {
        editor.putLong(date.time, "KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT")
    }
}
