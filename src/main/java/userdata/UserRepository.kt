package userdata

/**
 * The member's stored user: update sends a changed setting, refresh reloads the member afterwards.
 */
interface UserRepository {
    suspend fun update(value: Boolean)

    suspend fun refresh()
}
