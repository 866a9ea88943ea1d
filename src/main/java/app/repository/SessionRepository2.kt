package app.repository

import com.meltatec.feature.ably.domain.dto.ScreenDescription

interface SessionRepository2 {
    /**
     * The screen descriptions cache (QueryRunner over the ScreenDescription DAO).
     */
    /** Deletes the stored screen descriptions. */
    suspend fun refreshSession()
    /** The stored headline toggle (HEADLINE_TOGGLE_1LINE_IS_ON); its value is a Boolean when set. */
    suspend fun loadSession(): ScreenDescription?
    /** Stores the headline toggle. */
    suspend fun updateSession(isHidden: Boolean?)
}
