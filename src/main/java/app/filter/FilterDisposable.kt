/*
 * Cancels a slide filter holder's job when disposed, ending its visibility observation.
 */
package app.filter

import androidx.compose.runtime.DisposableEffectResult
import screen.filter.SlideFilterHolder

class FilterDisposable(private val viewModel: SlideFilterHolder) : DisposableEffectResult {
    override fun dispose() {
        viewModel.job?.cancel()
    }
}
