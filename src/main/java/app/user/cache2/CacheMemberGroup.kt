package app.user.cache2

/**
 * 유저 멤버 그룹
 */
data class CacheMemberGroup(
    val name: String,
    val level: Int,
    val levelColor: String?,
    val levelImageUrl: String?
)
