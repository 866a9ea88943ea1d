/*
 * Declares a settings contract mixing suspending operations with untyped, nullable results,
 * synchronous getters for keys, label, scale, token and flag or set stores, and string flows, two
 * of them keyed.
 */
package app.repository

import com.meltatec.feature.ably.data.impl.BooleanFlow2
import com.meltatec.feature.ably.data.impl.EmptySetFlow
import kotlinx.coroutines.flow.Flow

interface CouponDownloadNotifier {

    /**
     * Every suspending member here returns Any?, so callers must cast and null-check the result.
     */
    suspend fun fetchSettings(): Any?

    fun getKeys(): List<String>

    suspend fun resetSettings(): Any?

    fun settingsFlow(): Flow<String>

    fun getFlagStore(): BooleanFlow2

    suspend fun loadSettings(): Any?

    suspend fun refreshSettings(): Any?

    fun preferencesFlow(): Flow<String>

    suspend fun syncSettings(): Any?

    fun getSetStore(): EmptySetFlow

    suspend fun clearSettings(): Any?

    suspend fun restoreSettings(): Any?

    fun getLabel(): String

    suspend fun reloadSettings(): Any?

    suspend fun updateSettings(enabled: Boolean): Any?

    fun getScale(): Double

    /**
     * key is nullable, here and in preferenceFlow.
     */
    fun settingFlow(key: String?): Flow<String>

    /**
     * May return null, unlike getLabel.
     */
    fun getToken(): String?

    fun valuesFlow(): Flow<String>

    fun preferenceFlow(key: String?): Flow<String>

    suspend fun prepareSettings(): Any?

    suspend fun initSettings(): Any?

}
