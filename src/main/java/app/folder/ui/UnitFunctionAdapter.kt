package app.folder.ui

/** Lets a plain callback be passed where a suspending one is expected. */
class UnitFunctionAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    /**
     * Runs the callback directly and never suspends.
     */
    override suspend fun invoke() {
        receiver()
    }
}
