package pip

/**
 * The replay player's picture-in-picture state as its activity last reported it: whether it plays
 * in the small window, whether its goods sheet was open then, and the holder of its player state
 * (none for the replay).
 */
object ActivityStateRouter {
    @Volatile
    var isPipMode: Boolean = false
        private set

    @Volatile
    var isCartShown: Boolean = false
        private set

    @Volatile
    var stateHolder: Any? = null
        private set

    fun update(isPipMode: Boolean, isCartShown: Boolean, stateHolder: Any?) {
        this.isPipMode = isPipMode
        this.isCartShown = isCartShown
        this.stateHolder = stateHolder
    }
}
