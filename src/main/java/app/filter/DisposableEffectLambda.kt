package app.filter

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import screen.filter.SlideFilterHolder

internal class DisposableEffectLambda(
    private val store: SlideFilterHolder,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Starts the store's visibility observation (its job) when the effect enters composition, then hands the same store to
     * FilterDisposable.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        store.observeVisibility()
        return FilterDisposable(store)
    }
}
