/*
 * Builds the rehearsal screen: a numbered list of tips, the rehearsal's entry code drawn one
 * character per cell with a copy action, and buttons that share a link and start the rehearsal.
 * RehearsalContent reads the code from the rehearsal object and passes the copy, share and start
 * callbacks straight through. NumberedLabel and EntryCodeDisplay only draw and forward clicks, and
 * they hold no state. The whole block scrolls vertically.
 */
@file:JvmName("RehearsalScreensKt")

package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import com.garlatec.android.R
import app.ui2.AppTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui2.ContentBlock
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoRehearsal

/**
 * Holds four fixed tip strings. Their order sets the numbers shown, because RehearsalContent
 * labels each tip by its position, starting at 1.
 */
val rehearsalTips: List<String> = listOf("\uB9AC\uD5C8\uC124\uC744 \uC2DC\uC791\uD558\uC138\uC694", "\uD654\uBA74\uACFC \uC18C\uB9AC\uAC00 \uC798 \uB098\uC624\uB294\uC9C0 \uD655\uC778\uD558\uC138\uC694", "\uB4F1\uB85D\uD55C \uCFE0\uD3F0\uACFC \uC0C1\uD488\uC774 \uC798 \uB098\uC624\uB294\uC9C0 \uD655\uC778\uD558\uC138\uC694", "\uBB38\uC81C\uAC00 \uC5C6\uC73C\uBA74 \uBC14\uB85C \uB77C\uC774\uBE0C\uB97C \uC2DC\uC791\uD574 \uBCF4\uC138\uC694")

/**
 * modifier has no default, so every caller must pass one. RehearsalContent uses it for the top
 * spacing.
 */
@Composable
fun EntryCodeDisplay(code: String, onCopy: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip and border share this shape, so the outline and the clipped cell backgrounds round
        // the same way. The inner row's IntrinsicSize.Min height lets each divider's fillMaxHeight
        // match the tallest cell instead of the full height available.
        val codeShape = RoundedCornerShape(6.dp)
        // One cell per character, separated by thin dividers
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .clip(codeShape)
                .border(1.dp, AppTheme.colors.divider, codeShape),
        ) {
            // A divider goes only before cells after the first, so a code of n characters gets n -
            // 1 dividers. For example, a 6-character code gives 6 cells and 5 dividers. An empty
            // code leaves only the empty bordered outline.
            code.forEachIndexed { index, char ->
                if (index > 0) {
                    Box(
                        Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(AppTheme.colors.divider),
                    )
                }
                // Each cell is 16 dp wide plus 4 dp of padding on each side, 24 dp in all, so a
                // 6-character code takes 144 dp of cells plus 5 dp of dividers.
                Text(
                    char.toString(),
                    modifier = Modifier
                        .background(AppTheme.colors.backgroundPrimary)
                        .padding(4.dp)
                        .width(16.dp),
                    color = AppTheme.palette.codeText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline,
                )
            }
        }
        // Padding after the click modifier widens the touch target of the copy text by 8 dp on
        // every side.
        Text(
            "\uC785\uC7A5 \uCF54\uB4DC \uBCF5\uC0AC",
            modifier = Modifier
                .clickableThrottle(false) { onCopy() }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.caption.copy(textDecoration = TextDecoration.Underline),
        )
    }
}

/**
 * verticalScroll is the first modifier in the chain, so the navigation bar inset and the 16 dp
 * bottom padding sit inside the scrolled content and scroll with it.
 */
@Composable
fun RehearsalContent(
    rehearsal: CalvaNoRehearsal,
    onCopyEntryCode: () -> Unit,
    onShareLink: () -> Unit,
    onStartRehearsal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentBlock(
        modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(bottom = 16.dp),
        Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // index + 1 turns the zero-based position into the displayed number, so the four tips
            // read 1 to 4.
            rehearsalTips.forEachIndexed { index, tip ->
                NumberedLabel(index + 1, tip)
            }
        }
        // The entry code is shown exactly as stored on the rehearsal object, and its length sets
        // the number of cells.
        EntryCodeDisplay(rehearsal.entryCode, onCopyEntryCode, Modifier.padding(top = 16.dp))
        Column(Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons fill the width and use the same gray color. Only the share button
            // carries an icon.
            PrimaryButton("\uB9AC\uD5C8\uC124 \uB9C1\uD06C \uACF5\uC720\uD558\uAE30", PrimaryButtonStyle.Medium, ButtonColor.GRAY, onShareLink,
                Modifier.fillMaxWidth(), icon = painterResource(R.drawable.icon_link_new))
            PrimaryButton("\uB9AC\uD5C8\uC124 \uC2DC\uC791\uD558\uAE30", PrimaryButtonStyle.Medium, ButtonColor.GRAY, onStartRehearsal, Modifier.fillMaxWidth())
        }
    }
}

/**
 * The number sits centered in a fixed 24 dp circle, so every label starts 34 dp from the row's
 * start, whatever the number's width.
 */
@Composable
fun NumberedLabel(number: Int, label: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(AppTheme.colors.backgroundTertiary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                number.toString(),
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.subtitle,
            )
        }
        Text(
            label,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}
