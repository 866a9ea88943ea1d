/*
 * Draws one filter option of a lazy list as a bordered button, marked selected when it equals the
 * current selected filter. A click logs the selection through the view model's coroutine scope.
 */
package app.goods2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import io.sentry.compose.SentryModifier
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import app.ui.clickableThrottle
import app.coupon.state2.CouponViewModel
import app.coupon.state2.CouponViewModel.Filter
import app.coupon.state2.FilterSelectionLogger
import androidx.compose.foundation.lazy.LazyItemScope
import io.sentry.compose.SentryModifier.sentryTag

internal class RadioItemsComposable(
    private val items: List<Filter>,
    private val viewModel: CouponViewModel,
    private val selectedState: State<Filter?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this lookup throws.
        val option = items[index]
        // Compares by equality with the state's value, so a null selection leaves every option
        // unselected.
        val selected = option == selectedState.value
        val label = option.label
        val themeColors = ThemeColors.defaultColors()
        // Launches and returns at once, so the throttled click handler does not wait for the
        // logging to finish.
        val onClick: suspend () -> Unit = {
            viewModel.coroutineScope.launch { FilterSelectionLogger(viewModel, index, option).log() }
        }
        val layoutModifier = Modifier.clickableThrottle(true, onClick)
        BorderedButton(
            selected,
            Modifier.sentryTag("<anonymous>").then(layoutModifier),
            label,
            colors = themeColors
        )
    }
}
