package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.SessionRepository

internal class SessionRepositoryImpl(
    private val sessionLocalDataSource: CoreSessionRepository
) : SessionRepository {

    /**
     * Read once at construction, so later changes to sessionId are not seen.
     */
    private val requestId: String = sessionLocalDataSource.sessionId

    override fun getRequestId(): String = requestId

    override fun getTabSlug(): String? = sessionLocalDataSource.requestState

    override fun getTagSlug(): String? = sessionLocalDataSource.requestMeta

    override fun getActionId(): String? = sessionLocalDataSource.requestToken

    override fun setTabSlug(tabSlug: String?) {
        sessionLocalDataSource.requestState = tabSlug
    }

    override fun setTagSlug(tagSlug: String?) {
        sessionLocalDataSource.requestMeta = tagSlug
    }

    override fun setActionId(actionId: String?) {
        sessionLocalDataSource.requestToken = actionId
    }

    override fun openRequest(tabSlug: String?, tagSlug: String?) {
        // Each open replaces the action id with a fresh one, discarding any value set earlier.
        sessionLocalDataSource.requestToken = CoreSessionRepositoryImpl.generateId()
        setTabSlug(tabSlug)
        setTagSlug(tagSlug)
    }

    /**
     * The request id is left unchanged, since it lives for the whole object.
     */
    override fun clear() {
        sessionLocalDataSource.requestToken = null
        sessionLocalDataSource.requestState = null
        sessionLocalDataSource.requestMeta = null
    }
}
