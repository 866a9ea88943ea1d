package ably.coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.main.SelectableSkinViewModel
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AblyBottomSheet
import app.ui2.AppBarState
import app.ui2.AppTheme
import app.ui2.AppTypography
import io.sentry.compose.SentryModifier.sentryTag

class SubmitSheetFragment : HiltFragmentBase() {

    /**
     * The view model lives in the fragment's own store and is created on first access.
     */
    val viewModel: SelectableSkinViewModel by bindViewModel(viewModels<SelectableSkinViewModel>(), NoOpStateCallback())

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun RenderContent() {
        // Nothing is shown while there are no groups to pick from
        if (viewModel.sections.isEmpty()) return
        // The state is read once here and passed to every group's options, so all groups share
        // the same value.
        val selectedItem = viewModel.selectedSkinState.collectAsStateWithLifecycle()
        AblyBottomSheet(
            modifier = Modifier.sentryTag("Content"),
            appBarState = AppBarState.CenterTitle(viewModel.title),
            fullyExpand = false,
        ) {
            // One titled block per group, then the submit button at the end.
            for (group in viewModel.sections) {
                Text(
                    text = group.title,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = AppTheme.colors.textColor,
                    style = AppTypography.titleStyle,
                )
                FlowRow(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    PaymentTabsContent(group, this@SubmitSheetFragment, selectedItem)(this)
                }
            }
            PrimaryButton(
                "선택 완료",
                PrimaryButtonStyle.Large,
                ButtonColor.GRAY,
                viewModel::onClickSubmit,
                Modifier.sentryTag("Content").fillMaxWidth().padding(12.dp),
            )
        }
    }
}
