package co.vellezo.offerwall.core

/**
 * Creates a fresh SessionInfo on every invoke, with no dependencies.
 */
internal object ConfigStoreFactory : Function0<SessionInfo> {
    override fun invoke() = SessionInfo()
}
