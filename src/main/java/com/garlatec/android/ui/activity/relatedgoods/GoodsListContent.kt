package com.garlatec.android.ui.activity.relatedgoods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.ui.bindings.screenContent
import app.main.RelatedGoodsViewModel
import io.sentry.compose.SentryModifier
import statecollect.collectState
import statecollect.collectStateHolder
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * As an extension it passes itself as listViewModel and its own handlers as callbacks.
 */
@Composable
internal fun RelatedGoodsViewModel.GoodsListContent() {
    val uiState by uiStateFlow.collectState()
    val todayToggleState by todayToggle.collectStateHolder()
    // The lambda reads the delegated property when called, so it returns the latest toggle state,
    // not the one at composition.
    screenContent(
        title = uiState.title,
        totalCount = uiState.totalCount,
        isTodayToggleVisible = uiState.isTodayToggleVisible,
        isTodayToggleOn = uiState.isTodayToggleOn,
        delegateFactory = { todayToggleState },
        listViewModel = this,
        onChangeTodayToggle = this::onChangeTodayToggle,
        onClickEmptyToday = this::onClickEmptyToday,
        modifier = Modifier.sentryTag("GoodsListScreen"),
        swipeRefresh = this::swipeRefresh,
    )
}
