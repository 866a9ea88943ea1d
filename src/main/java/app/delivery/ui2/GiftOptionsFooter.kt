package app.delivery.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.res.stringResource

/**
 * 사은품 옵션 Footer 버튼
 * @param isSelected 사은품 옵션쪽에 선택된게 있으면 true
 * @param onCancel 옵션 선택취소 버튼 클릭 Action
 * @param onSubmit 사은품 선택완료 버튼 클릭 Action
 */
@Composable
internal fun GiftOptionsFooter(isSelected: Boolean, onCancel: () -> Unit, onSubmit: () -> Unit) {
    // One button serves both states: with a gift option selected it submits, otherwise it cancels
    // the option selection. Text, colour and action all switch on isSelected, so change them
    // together.
    PrimaryButton(text = if (isSelected) stringResource(R.string.gift) else stringResource(R.string.option_select_cancel), // 버튼 텍스트
        style = PrimaryButtonStyle.Large, // 버튼 사이즈,스타일
        color = if (isSelected) ButtonColors2.PINK else ButtonColor.GRAY, // 버튼 색상
        onClick = if (isSelected) onSubmit else onCancel, // 버튼 클릭 Action
        modifier = Modifier.sentryTag("GiftOptionsFooterButton").fillMaxWidth(1f).padding(12.dp) // 버튼 Modifier
    )
}
