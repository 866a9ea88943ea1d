package app.repository

import app.main.LoadEventsContinuation
import app.main.SaveMemberContinuation
import offerwall.keys.SuspendStateContinuation

interface MemberRepository {

    /**
     * userSno may be null; searchMember requires an email, but groupId is optional.
     */
    fun fetchMember(
        userSno: Long?,
        loadEventsContinuation: LoadEventsContinuation
    ): Any?

    fun saveMember(
        continuation: SaveMemberContinuation
    ): Any?

    fun searchMember(
        email: String,
        groupId: Long?,
        continuation: SuspendStateContinuation
    ): Any?

    suspend fun logout(): Any?
}
