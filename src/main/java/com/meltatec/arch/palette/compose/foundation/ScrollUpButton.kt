package com.meltatec.arch.palette.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui2.scrollToTopButton
import kotlinx.coroutines.launch

/**
 * The round button that takes the list of [lazy] back to its top, shown once the list is scrolled
 * past its first item; a tap scrolls up, then calls [onClick].
 */
@Composable
fun ScrollUpButton(lazy: LazyListState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    val scrolled by remember(lazy) { derivedStateOf { lazy.firstVisibleItemIndex > 0 } }
    if (scrolled) {
        scrollToTopButton(modifier) {
            scope.launch { lazy.animateScrollToItem(0) }
            onClick()
        }
    }
}
