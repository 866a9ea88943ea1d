package com.meltatec.arch.palette.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.insets.PagerContent
import app.ui2.scrollToTopButton

/**
 * The round button that takes the list of [lazy] back to its top, shown once the list is scrolled
 * past its first item (the app's list top button host); a tap scrolls up, then calls [onClick].
 */
@Composable
fun ScrollUpButton(lazy: LazyListState, modifier: Modifier = Modifier, onClick: () -> Unit) =
    PagerContent(lazy, modifier, 0) { scrollUp -> scrollToTopButton { scrollUp(); onClick() } }
