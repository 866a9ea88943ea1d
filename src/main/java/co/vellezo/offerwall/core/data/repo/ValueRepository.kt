package co.vellezo.offerwall.core.data.repo

/** A key-value store the web screens can write to and read from. */
interface ValueRepository {
    suspend fun getString(key: String): String?

    suspend fun setString(key: String, value: String)

    suspend fun clear()
}
