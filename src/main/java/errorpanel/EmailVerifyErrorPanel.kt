package errorpanel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * Help under the email code step for a mail that did not come: a new code ([onRequestCodeClick]),
 * or back to the email input ([onClick]); [existAccount] adds that the mail goes only to an
 * email that has an account.
 */
@Composable
fun EmailVerifyErrorPanel(
    modifier: Modifier = Modifier,
    existAccount: Boolean,
    onClick: () -> Unit,
    onRequestCodeClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(16.dp),
    ) {
        Text(text = "메일을 받지 못하셨나요?", color = AppTheme.colors.textPrimary, style = AppTypography.body)
        Text(
            text = if (existAccount) "가입된 이메일로만 메일이 발송돼요. 스팸함도 확인해주세요" else "스팸함을 확인하거나 인증 번호를 다시 받아주세요",
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption,
        )
        Text(
            text = "인증 번호 다시 받기",
            modifier = Modifier.padding(top = 12.dp).clickable(onClick = onRequestCodeClick),
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption.copy(textDecoration = TextDecoration.Underline),
        )
        Text(
            text = "이메일 다시 입력하기",
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = onClick),
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption.copy(textDecoration = TextDecoration.Underline),
        )
    }
}
