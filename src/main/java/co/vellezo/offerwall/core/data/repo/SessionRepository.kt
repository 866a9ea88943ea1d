package co.vellezo.offerwall.core.data.repo

/**
 * The current offerwall session: the request id fixed for the session, and the action id, tab and
 * tag of the request opened last.
 */
interface SessionRepository {
    val requestId: String
    var tabSlug: String?
    var tagSlug: String?
    var actionId: String?

    /** Starts a new request on the given tab and tag, with a fresh action id. */
    fun openRequest(tabSlug: String?, tagSlug: String?)

    /** Drops the action id, tab and tag; the request id stays. */
    fun clear()
}
