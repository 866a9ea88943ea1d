/*
 * Holds a skin category's sno and name in cached user data.
 */
package app.user.cache2

data class CacheSkinCategory(
    val sno: Long,
    val name: String
)
