/*
 * Shows a category notification dialog driven by IxmeRioCategoryViewModel state: nothing is drawn
 * while loading, an error finishes the activity, and success renders the category list together
 * with the already-subscribed snos. The subscribe-all callback rereads the view model's
 * mutableState at click time and works out which categories are still unsubscribed. It then logs
 * an analytics event and launches the subscription on the view model's screenContext. Every exit,
 * whether from an error or the close button, goes through the overridden finish and so leaves with
 * a fade.
 */
package com.meltatec.feature.ixmerio_player.presentation

import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import com.garlatec.android.R
import kotlinx.coroutines.launch
import app.effect3.NoOpStateCallback
import app.ixmerio.presentation.IxmeRioCategoryNotificationActivityBase
import app.ui2.AppProviders
import analytics3.AnalyticsContext
import analytics.AnalyticsParam.ProductParamKey
import app.ixmerio.category.subscribeCategories
import ixmerio.ui.IxmeRioCategoryNotificationDialog
import app.ixmerio.category.IxmeRioCategoryViewModel
import app.ixmerio.category.IxmeRioCategoryViewModel.CategoryUiState

/**
 * 카테고리 알림 설정 Activity입니다.
 */
class IxmeRioCategoryNotificationActivity :
    IxmeRioCategoryNotificationActivityBase() {

    private val viewModel: IxmeRioCategoryViewModel by effectLazy(
        viewModels<IxmeRioCategoryViewModel>(),
        NoOpStateCallback(),
    )

    /**
     * Overriding finish rather than each caller means the error branch and onClickClose both get
     * the same exit animation.
     */
    override fun finish() {
        super.finish()
        // Called right after super.finish() so the fade in and fade out replace the default window
        // transition for this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppProviders {
                // The when runs again on each emitted state, so the dialog only appears once the
                // state reaches SuccessState.
                when (val uiState = viewModel.state.collectAsState().value) {
                    is CategoryUiState.LoadingState -> {
                        // 로딩 중 - Dialog 표시하지 않음
                    }

                    is CategoryUiState.ErrorState -> {
                        // 에러 발생 시 Activity 종료
                        finish()
                    }

                    is CategoryUiState.SuccessState -> {
                        val categoryViewModel = viewModel
                        IxmeRioCategoryNotificationDialog(
                            categories = uiState.categories,
                            subscribedSnos = uiState.subscribedSnos,
                            onClickSubscribeAll = {
                                val state = categoryViewModel.mutableState.value
                                if (state is CategoryUiState.SuccessState) {
                                    // The click reads mutableState fresh instead of the captured
                                    // uiState, so it uses the subscriptions as they stand now;
                                    // with category snos 1, 2, 3 and subscribed {2}, targetSnos
                                    // becomes [1, 3].
                                    val allSnos = state.categories.map { it.sno }

                                    // 아직 구독하지 않은 카테고리만 필터
                                    val targetSnos = allSnos.filter { sno ->
                                        sno !in state.subscribedSnos
                                    }

                                    // When every category is already subscribed, this returns
                                    // before tracking or launching anything, so no event is logged
                                    // and no empty request is sent.
                                    if (targetSnos.isEmpty()) return@IxmeRioCategoryNotificationDialog

                                    // The event is logged before the subscription starts, typed
                                    // CATEGORY_ALL, with the screen name taken from
                                    // AnalyticsContext.current, which may be null.
                                    categoryViewModel.screenContext.tracker.trackEvent(
                                        event = AnalyticsEventName.CLICK_REQUEST_IXMERIO_NOTIFICATION,
                                        params = mapOf(
                                            ProductParamKey.SCREEN.toEventSource(AnalyticsContext.current?.screenName),
                                            AnalyticsKey.TYPE pair "CATEGORY_ALL",
                                        ),
                                    )

                                    // Runs as a coroutine on screenContext and passes both the
                                    // filtered snos and the same state snapshot they were computed
                                    // from.
                                    categoryViewModel.screenContext.launch {
                                        categoryViewModel.subscribeCategories(targetSnos, state)
                                    }
                                }
                            },
                            onClickClose = { finish() },
                        )
                    }
                }
            }
        }
    }

}
