package ixmerio.ui

// Adapts a plain callback to a suspend function.
class BannerLayoutBlock(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    /**
     * Runs the callback without suspending. Its exceptions reach the caller.
     */
    override suspend fun invoke() {
        receiver()
    }
}
