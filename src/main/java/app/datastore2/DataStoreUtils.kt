/*
 * Inline read of a preference that returns defaultValue when the key has no stored value.
 */
package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

inline fun MutablePreferences.getOrDefault(key: Preferences.Key<Any>, defaultValue: Serializable?): Any? = this[key] ?: defaultValue
