/*
 * Implements DataStorePreferences on a Preferences DataStore. Each getter builds a typed key from
 * a string name and passes it to observePreference. That method turns every DataStore snapshot
 * into the key's value or null and drops repeated values. Each write goes through edit, which
 * gives its callback an Editor wrapping the transaction's MutablePreferences, so all puts in one
 * call commit together. An IOException from edit is logged and not rethrown. Any other exception
 * reaches the caller.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.ErrorLogger
import storage.datastore.DataStorePreferences

class PreferenceRepository(dataStore: DataStore<Preferences>) : DataStorePreferences {

    private val dataStore: DataStore<Preferences>

    init {
        this.dataStore = dataStore
    }

    /**
     * DataStore commits the changes only if the callback returns normally, so a callback that
     * throws leaves the stored data unchanged.
     */
    override suspend fun edit(function: suspend (DataStorePreferences.Editor) -> Unit) {
        try {
            dataStore.edit { prefs ->
                function(Editor(prefs))
            }
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        }
    }

    override suspend fun putString(key: String, value: String?) {
        // Each call opens its own transaction, and a null value removes the key.
        edit { it.putString(key, value) }
    }

    override suspend fun removeString(key: String) {
        // Removal is a put of null, which putValue turns into remove.
        edit { it.putString(key, null) }
    }

    override fun getStringSet(key: String): Flow<Set<String>?> {
        return observePreference(stringSetPreferencesKey(key), StringSetCast())
    }

    // Values stored with another type are logged and emitted as null.
    private fun <T> observePreference(key: Preferences.Key<T>, cast: (Any) -> T?): Flow<T?> {
        // Nothing is read until collection starts, and each collector subscribes to dataStore.data
        // on its own. The distinctUntilChanged that follows means an edit to another key does not
        // emit this key's unchanged value again.
        return object : Flow<T?> {
            override suspend fun collect(collector: FlowCollector<T?>) {
                return this@PreferenceRepository.dataStore.data.collect(object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        // Preferences keys compare by name only, so this lookup finds a value
                        // written under the same name with any type. The cast function then does
                        // the type check.
                        @Suppress("UNCHECKED_CAST")
                        val raw = value[key as Preferences.Key<Any>]
                        val result: T?
                        if (raw == null) {
                            result = null
                        } else {
                            val casted = cast(raw)
                            if (casted == null) {
                                // Logs the key name and the stored class, e.g. a String found
                                // under a name read with getInt.
                                ErrorLogger.log("Preference ${key.name} 타입 불일치: ${raw.javaClass.name}")
                                result = null
                            } else {
                                result = casted
                            }
                        }
                        // Absent values and values of the wrong type both come out as null, so
                        // collectors cannot tell them apart.
                        collector.emit(result)
                    }
                })
            }
        }.distinctUntilChanged()
    }

    override fun getBoolean(key: String): Flow<Boolean?> {
        return observePreference(booleanPreferencesKey(key), BooleanCast())
    }

    /**
     * A Float stored under the name gives null and a log line, because DoubleCast accepts only
     * Double.
     */
    override fun getDouble(key: String): Flow<Double?> {
        return observePreference(doublePreferencesKey(key), DoubleCast())
    }

    override fun getInt(key: String): Flow<Int?> {
        return observePreference(intPreferencesKey(key), IntegerCast())
    }

    /**
     * A value stored as Int under this name comes out as a Long, e.g. 5 becomes 5L.
     */
    override fun getLong(key: String): Flow<Long?> {
        return observePreference(longPreferencesKey(key), LongCast())
    }

    override fun getString(key: String): Flow<String?> {
        return observePreference(stringPreferencesKey(key), StringCast())
    }

    /**
     * Writes into the MutablePreferences of one edit call. The changes are committed when that
     * call's callback returns.
     */
    inner class Editor(private val pref: MutablePreferences) : DataStorePreferences.Editor {

        override fun putDouble(key: String, value: Double?) {
            putValue(doublePreferencesKey(key), value)
        }

        /**
         * Takes the value before the key, unlike the other put methods.
         */
        override fun putLong(value: Long?, key: String) {
            putValue(longPreferencesKey(key), value)
        }

        override fun putBoolean(key: String, value: Boolean?) {
            putValue(booleanPreferencesKey(key), value)
        }

        override fun putInt(key: String, value: Int?) {
            putValue(intPreferencesKey(key), value)
        }

        // A null value removes the key.
        private fun <T> putValue(key: Preferences.Key<T>, value: T?) {
            // e.g. putInt("n", null) removes "n" and does not store a null.
            if (value != null) {
                pref[key] = value
            } else {
                pref.remove(key)
            }
        }

        override fun putString(key: String, value: String?) {
            putValue(stringPreferencesKey(key), value)
        }

        /**
         * An empty set is stored as a value. Only null removes the key.
         */
        override fun putStringSet(key: String, value: Set<String>?) {
            putValue(stringSetPreferencesKey(key), value)
        }
    }
}
