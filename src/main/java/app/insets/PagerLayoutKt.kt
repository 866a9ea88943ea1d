/*
 * Fades in caller-supplied content once a lazy list has scrolled past its first item. That content
 * receives a click callback that scrolls the list back to the top. When the list is far down, the
 * jump goes to item 10 first and then to item 0.
 */
@file:JvmName("PagerLayoutKt")

package app.insets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

@Composable
fun PagerContent(
    listState: LazyListState,
    modifier: Modifier,
    duration: Int,
    content: @Composable (onClick: () -> Unit) -> Unit
) {
    // derivedStateOf makes recomposition happen only when the Boolean flips, not on every scroll
    // change of the index.
    val showActionButton by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0
        }
    }
    val scope = rememberCoroutineScope()
    AnimatedVisibilityWrapper(
        duration = duration,
        visible = showActionButton,
        modifier = modifier
    ) {
        // Keyed on scope and listState, so a new list or scope gets a fresh callback.
        val onClick: () -> Unit = remember(scope, listState) {  // 缓存点击回调
            {
                // Scrolling suspends, so it runs in the composition's scope, which is cancelled
                // when PagerContent leaves the composition.
                scope.launch {                      // 异步复位滚动位置
                    listState.resetScrollPosition(jumpNearTopFirst = true)
                }
            }
        }
        content(onClick)
    }
}

@Composable
fun AnimatedVisibilityWrapper(
    visible: Boolean,
    modifier: Modifier = Modifier,
    duration: Int = 200,
    content: @Composable () -> Unit
) {
    // The enter and exit fades both last duration milliseconds, which defaults to 200.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(duration)
        ),
        exit = fadeOut(
            animationSpec = tween(duration)
        )
    ) {
        content()
    }
}

internal suspend fun LazyListState.resetScrollPosition(jumpNearTopFirst: Boolean) {
    // Without the flag, the list jumps straight to the first item at offset 0.
    if (!jumpNearTopFirst) {
        scrollToItem(index = 0, scrollOffset = 0)
        return
    }
    // 滚动位置超过 10 项时先跳转到第 10 项
    if (firstVisibleItemIndex > 10) {
        scrollToItem(index = 10, scrollOffset = 0)
    }
    scrollToItem(index = 0, scrollOffset = 0)
}
