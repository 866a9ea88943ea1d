package app.repository

import kotlinx.coroutines.flow.Flow

interface DataSourceProvider {
    /**
     * initSources is the only suspending member; the four getters return their flows
     * synchronously. Each flow reads a stored "1"/"0" flag: "1" is true, any other value
     * false, and an absent value null.
     */
    suspend fun initSources(): Any?
    fun getSourceA(): Flow<Boolean?>
    fun getSourceB(): Flow<Boolean?>
    fun getSourceC(): Flow<Boolean?>
    fun getSourceD(): Flow<Boolean?>

}
