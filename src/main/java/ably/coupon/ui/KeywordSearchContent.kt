/*
 * Renders a market-name prompt, a text field and a submit box inside the caller's column, all
 * driven by the bottom sheet's view model. Text typed in the field goes to onChangeKeyword, while
 * the field only displays what keywordFlow emits back, so the view model has to write each change
 * into that flow. The field takes focus once, when the content first appears, and tapping the box
 * calls onSubmit through clickableThrottle.
 */
package ably.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.focus.focusRequester

/**
 * 마켓 입점 요청 바텀시트 Content 화면
 */
@Composable
fun ColumnScope.KeywordSearchContent(
    bottomSheet: MissionBottomSheet
) {
    val viewModel = bottomSheet.viewModel
    // remember keeps one FocusRequester across recompositions, so the one requested in the effect
    // is the same one attached to the field below.
    val focusRequester = remember { FocusRequester() }
    val searchKeyword = viewModel.keywordFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs only once per entry into composition and not on recomposition. It
    // runs after the field's modifier has been applied.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Text(
        text = "찾고 있는 마켓명을 입력해 주세요",
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 16.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTypography.subtitle_2
    )

    // If onChangeKeyword does not update keywordFlow, typing has no visible effect, because value
    // is read only from the flow.
    OutlinedTextField(
        value = searchKeyword.value,
        placeholder = { Text("마켓명을 입력해 주세요") },
        onValueChange = viewModel::onChangeKeyword,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .focusRequester(focusRequester),
    )

    // The click modifier comes before background and padding, so the whole padded area responds to
    // taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle(enabled = true, onClick = { viewModel.onSubmit() })
            .background(
                AppTheme.colors.backgroundC3,
                RectangleShape
            )
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "입점 요청하기",
            color = AppTheme.colors.textTertiary,
            style = AppTypography.subtitle_2
        )
    }
}
