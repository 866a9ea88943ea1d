package app.deeplink2

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers an offset listener on the app bar that feeds the producer scope,
 * then suspends until the flow is closed.
 */
internal class AppBarOffsetLambda(
    private val appBarLayout: AppBarLayout
) : suspend (ProducerScope<Int>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Int>) {
        val listener = AppBarOffsetListener(scope)
        appBarLayout.addOnOffsetChangedListener(listener)
        // awaitClose keeps the producer open so listener offsets keep flowing; without it the flow
        // would complete at once.
        scope.awaitClose { appBarLayout.removeOnOffsetChangedListener(listener) }
    }
}
