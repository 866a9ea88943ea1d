/*
 * Shows a goods report form whose request parameters and reason text come from an activity-scoped
 * ReportViewModel. Text edits and submission go straight back to that view model, and each
 * onCreate logs the REPORT_PRICE_ABUSING screen.
 */
package com.garlatec.android.ui.activity.report

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.effect3.NoOpStateCallback
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.layout.GoodsReportForm
import app.ui.report.ReportActivityBase
import report.submit.ReportViewModel
import analytics.AnalyticsScreen
/** 상품 신고 */
class GoodsReportActivity : ReportActivityBase() {
    /**
     * viewModels scopes the view model to this activity, so it survives configuration changes.
     */
    private val viewModel by effectLazy(viewModels<ReportViewModel>(), NoOpStateCallback())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // Lifecycle-aware collection stops reason-text updates while the activity is below the
        // started state.
        val formState by viewModel
            .reasonTextState
            .collectAsStateWithLifecycle()

        GoodsReportForm(
            params = viewModel.request,
            getContent = { formState },
            modifier = Modifier,
            onChangeContent = viewModel::onChangeContent,
            onSubmit = viewModel::onSubmit,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument is true only when the activity is recreated from saved state.
        viewModel.screenContext.tracker.trackScreen(
            this,
            AnalyticsScreen.REPORT_PRICE_ABUSING,
            savedInstanceState != null,
        )
    }
}
