/*
 * Adds a listener bound to the producing scope to the fragment's pager app bar, if one is bound,
 * then suspends until disposal, when the remover is run.
 */
package app.home.ui

import androidx.compose.runtime.ProduceStateScope
import app.ui.binding.PagerLayoutBinding

class OffsetListenerCollector(
    private val homeFragment: HomeFragment,
) : suspend (ProduceStateScope<Int>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Int>) {
        val listener = AppBarOffsetListener(scope)
        (homeFragment.binding as PagerLayoutBinding?)?.appBar?.addOnOffsetChangedListener(listener)
        val remover = AppBarListenerRemover(homeFragment, listener)
        scope.awaitDispose(remover)
    }
}
