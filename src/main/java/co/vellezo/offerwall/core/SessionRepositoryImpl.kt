/*
 * Exposes session state held in a SessionInfo. requestId is read once, at construction. tabSlug,
 * tagSlug and actionId read and write the requestState, requestMeta and requestToken fields
 * directly.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.SessionRepository

internal class SessionRepositoryImpl(
    private val sessionLocalDataSource: SessionInfo
) : SessionRepository {

    override val requestId: String = sessionLocalDataSource.sessionId

    override var tabSlug: String?
        get() = sessionLocalDataSource.requestState
        set(value) {
            sessionLocalDataSource.requestState = value
        }

    override var tagSlug: String?
        get() = sessionLocalDataSource.requestMeta
        set(value) {
            sessionLocalDataSource.requestMeta = value
        }

    override var actionId: String?
        get() = sessionLocalDataSource.requestToken
        set(value) {
            sessionLocalDataSource.requestToken = value
        }

    /**
     * Starts a request by giving actionId a fresh id from createSessionId, then records both
     * slugs.
     */
    override fun openRequest(tabSlug: String?, tagSlug: String?) {
        sessionLocalDataSource.requestToken = SessionInfo.createSessionId()
        this.tabSlug = tabSlug
        this.tagSlug = tagSlug
    }

    /**
     * Resets only the three per-request fields. requestId keeps the value read at construction.
     */
    override fun clear() {
        sessionLocalDataSource.requestToken = null
        sessionLocalDataSource.requestState = null
        sessionLocalDataSource.requestMeta = null
    }
}
