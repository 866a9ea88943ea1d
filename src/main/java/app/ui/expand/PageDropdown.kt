/*
 * Shows a dropdown list of page labels that slides down from the top of its box over a fading
 * backdrop while isExpand() is true. Both visibility blocks read the same flag, so the backdrop
 * and the panel enter and leave together. Inside the panel, a LaunchedEffect keeps the list
 * scrolled to selectedPosition. Each row reports a tap through onClick with its index.
 */
package app.ui.expand

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * onClose goes only to the backdrop content, and onClick receives the tapped row's index.
 */
@Composable
fun PageDropdown(
    isExpand: () -> Boolean,
    selectedPosition: () -> Int,
    list: () -> List<String>,
    onClick: (Int) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    // The box takes the full available height and stacks its children from the top-left, so the
    // panel is drawn over the backdrop.
    Box(modifier.fillMaxHeight(1f), contentAlignment = Alignment.TopStart) {
        // EXPAND部分
        // ////////////////////////////////////////////////////////////////////
        // フェードインアウト
        AnimatedVisibility(
            isExpand(),
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedVisibilityContent(onClose)
        )
        // ドロップダウン
        AnimatedVisibility(
            isExpand(),
            enter = slideInVertically(tween(100, easing = LinearEasing)),
            exit = slideOutVertically(tween(100, easing = LinearEasing), targetOffsetY = { -it }),
            content = {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    elevation = 4.dp
                ) {
                    Divider(color = Color(0xFFEEEEEE))
                    // The list state lives inside the AnimatedVisibility content, so it is created
                    // anew each time the panel opens and is discarded when it closes.
                    val pageState = rememberLazyListState()
                    // Keyed on Unit, the effect runs once per opening and is cancelled when the
                    // panel leaves composition. Its first emission scrolls to the current
                    // selection as soon as the panel appears.
                    LaunchedEffect(Unit) {
                        PageCountSync(selectedPosition, pageState)
                    }
                    // The height is capped at 510dp, so longer lists scroll inside the panel.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 510.dp),
                        state = pageState,
                        contentPadding = PaddingValues(top = 16.dp, bottom = 12.dp)
                    ) {
                        // Each row's index is both the value passed to onClick and the value
                        // compared with selectedPosition.
                        itemsIndexed(list()) { index, text ->
                            PageListItem(index, text, onClick, selectedPosition)
                        }
                    }
                }
            }
        )
        // ////////////////////////////////////////////////////////////////////
    }
}
