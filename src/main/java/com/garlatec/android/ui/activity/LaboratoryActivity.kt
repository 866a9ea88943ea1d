/*
 * Shows the laboratory screen from a Hilt-provided view model and reports the screen to analytics
 * when the activity is created.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.LaboratoryViewModel
import com.garlatec.android.compose.screen.laboratory.LaboratoryScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaboratoryActivity : Hilt_LaboratoryActivity() {

    private val viewModel: LaboratoryViewModel by viewModels()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        LaboratoryScreen(
            viewModel = viewModel,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state, such as after a rotation, marks the view as a recreation rather
        // than a fresh open.
        viewModel.analytics.trackScreen(
            activity = this,
            screen = AnalyticsScreen.LABORATORY,
            isReCreated = savedInstanceState != null,
        )
        // Both values are read once at creation, so later changes to these flags are not sent from
        // here.
        viewModel.analytics.setProperties(
            params = mapOf(
                "IS_LIKE_FOLDER" to viewModel.goodsLiked.value,
                "IS_GIF_IMAGE" to viewModel.gifEnabled.value,
            ),
            extras = null,
        )
    }
}
