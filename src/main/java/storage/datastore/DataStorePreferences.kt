package storage.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Key-value settings kept in a preferences DataStore (implemented by app.datastore.PreferenceRepository).
 * Reads are flows of the stored value (null when missing or stored with another type); writes go
 * through [edit], where a null value removes the key.
 */
interface DataStorePreferences {

    suspend fun edit(function: suspend Editor.() -> Unit)

    suspend fun putString(key: String, value: String?)

    suspend fun removeString(key: String)

    fun getString(key: String): Flow<String?>

    fun getStringSet(key: String): Flow<Set<String>?>

    fun getBoolean(key: String): Flow<Boolean?>

    fun getDouble(key: String): Flow<Double?>

    fun getInt(key: String): Flow<Int?>

    fun getLong(key: String): Flow<Long?>

    /** The writes of one edit transaction. */
    interface Keys {
        fun putString(key: String, value: String?)

        fun putStringSet(key: String, value: Set<String>?)

        fun putBoolean(key: String, value: Boolean?)

        fun putInt(key: String, value: Int?)

        fun putDouble(key: String, value: Double?)

        /** Value first, then key. */
        fun putLong(value: Long?, key: String)

        /** Same as [putLong]. */
        fun set(value: Long?, key: String) = putLong(value, key)
    }

    interface Editor : Keys

    /** Holds the last read failure of the store (a corrupted file), for reporting later. */
    object ErrorHolder {
        @Volatile
        @JvmStatic
        var lastError: Throwable? = null
    }
}
