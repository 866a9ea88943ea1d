package app.delivery.ui3

import app.favorite.state.FavoriteHandler

/**
 * Dismisses [target] if there is one.
 *
 * @param target The handler to dismiss.
 */
internal class CleanupAction(private val target: FavoriteHandler?) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // A null handler makes this a no-op rather than an error.
        target?.dismiss()
    }
}
