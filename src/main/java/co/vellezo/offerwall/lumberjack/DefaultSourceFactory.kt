package co.vellezo.offerwall.lumberjack

internal object DefaultSourceFactory : () -> SessionData {
    /**
     * Every call returns a fresh SessionData in its default state.
     */
    override fun invoke(): SessionData = SessionData()
}
