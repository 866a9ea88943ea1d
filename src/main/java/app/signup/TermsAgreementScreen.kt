/*
 * Builds the privacy-terms bottom sheet: a centred two-line request, an underlined link to the
 * terms, and a row with the decline and agree buttons. The composable only draws; the caller
 * decides what viewing, agreeing or declining leads to.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme

/**
 * Sheet content asking a channel sign-up to agree to the privacy terms: the terms link opens
 * them, and the two buttons agree or decline. It keeps no state; each tap goes to its callback.
 */
@Composable
fun TermsAgreementScreen(
    onClickTerms: () -> Unit,
    onClickAgree: () -> Unit,
    onClickDisagree: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same sheet frame as the new-account sheet: the colour lies under the padding, and only the
    // top corners are rounded.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.semanticColor.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "서비스 이용을 위해\n개인정보 수집 및 이용에 동의해주세요",
            color = AppTheme.semanticColor.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.display1
        )
        // Padding precedes clickable, so the 8dp gap above the link does not take taps. The
        // underline is the only visual sign that this text is a link.
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(onClick = onClickTerms),
            text = "개인정보 수집 및 이용 동의 보기",
            color = AppTheme.semanticColor.textSubtle,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.body1
        )
        // Each button has weight(1f), so the two share the row's width equally after the 8dp gap.
        // For example, a 328dp row gives each button 160dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Decline comes first, at the start edge, in grey; agree follows in pink. In a
            // right-to-left layout the Row places them mirrored.
            PrimaryButton(
                text = "동의 안함",
                style = PrimaryButtonStyle.Medium,
                color = ButtonColors2.GRAY,
                onClick = onClickDisagree,
                modifier = Modifier.weight(1f)
            )
            PrimaryButton(
                text = "동의",
                style = PrimaryButtonStyle.Medium,
                color = ButtonColors2.PINK,
                onClick = onClickAgree,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
