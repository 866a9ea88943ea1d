/*
 * Holds two shared, nullable marker strings and the two extra keys they travel under; both keys
 * are prefixed with the app's package name.
 */
package app.lifecycle

import android.app.Application

class ActivityPlagueState(app: Application) {
    var virusValue: String? = null
    var vaccineValue: String? = null
    val virusKey: String
    val vaccineKey: String

    init {
        val packageName = app.packageName
        virusKey = "$packageName.activity_plague.virus"
        vaccineKey = "$packageName.activity_plague.vaccine"
    }
}
