/*
 * Composable content lambda for an animated-visibility block that renders BottomNudgingContent
 * with the stored item provider, sheet view model, enabled provider and item action callback,
 * tagging the layout for Sentry.
 */
package app.delivery.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import affiliate.viewmodel.ItemSelectTarget
import app.goods.DeliveryMessageItem
import io.sentry.compose.SentryModifier
import syrolix.SyroLixViewModel
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

public class GoodsDetailBottomAnimatedContent(
    public val itemsProvider: () -> List<DeliveryMessageItem>,
    public val sheetState: SyroLixViewModel,
    public val isEnabledProvider: () -> Boolean,
    public val onItemAction: (ItemSelectTarget, String) -> Unit,
) : @Composable
(AnimatedVisibilityScope) -> Unit {
    // The AnimatedVisibilityScope argument is not used, and the provider lambdas are passed
    // through without being evaluated here.
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope): Unit = BottomNudgingContent(itemsProvider = this
    .itemsProvider, sheetState = sheetState, isEnabledProvider = isEnabledProvider, onItemAction = onItemAction,
    modifier = Modifier.sentryTag("GoodsDetailBottomLayout"))
}
