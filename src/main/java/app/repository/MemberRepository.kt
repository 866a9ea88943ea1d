/*
 * Suspending member operations: fetch, save, email search within an optional group, and logout,
 * all with untyped results.
 */
package app.repository

interface MemberRepository {

    suspend fun fetchMember(
        userSno: Long?
    ): Any?

    suspend fun saveMember(): Any?

    suspend fun searchMember(
        email: String,
        groupId: Long?
    ): Any?

    suspend fun logout(): Any?
}
