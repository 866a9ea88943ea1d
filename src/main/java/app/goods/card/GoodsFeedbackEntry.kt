/*
 * Connects a Loadable's loading flow to favoriteToggle. The toggle reads the collected value
 * lazily, dismissal goes through GoodsRefreshHandler with the page animation state, and the given
 * modifier, or a default one, fades with that animation.
 */
package app.goods.card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.favoriteToggle
import commerce.goods.Loadable
import app.insets.animateAlpha
import app.insets.rememberPageAnimationState
@Composable
fun GoodsFeedbackEntry(
    state: Loadable,
    modifier: Modifier?,
) {
    val animationState = rememberPageAnimationState()
    val presenterState = state.loading.collectAsStateWithLifecycle()
    val animatedModifier = (modifier ?: Modifier).animateAlpha(animationState)
    val contentPadding = Modifier.padding(start = 10.dp, top = 6.dp, end = 6.dp, bottom = 10.dp)
    // Keyed on the State object, so the lambda reads the latest value when called rather than a
    // captured snapshot.
    val toggle = remember(presenterState) { { presenterState.value } }
    val dismiss = remember(animationState, state) { GoodsRefreshHandler(animationState, state) as (Boolean) -> Unit }
    favoriteToggle(
        toggle,
        dismiss,
        animatedModifier,
        contentPadding,
    )
}
