/*
 * Renders a legal footer with three parts: a wrapping set of outlined badges, a header row that
 * expands and collapses the company information, and a legal text that is always shown. Each badge
 * passes its click straight to a callback from the caller, so the caller owns all navigation and
 * every string except the badge and header labels. The expanded flag lives only inside this
 * composable and starts collapsed. The header row, the chevron and the animated text all read that
 * one flag, so a single tap updates all of them together.
 */
package app.ui.legal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.StyledLabel
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle

/**
 * Every badge gets the same small grey outline style. The click handling is added after the
 * caller's modifier, so anything the caller passes in comes first in the chain.
 */
@Composable
private fun CompanyInfoBadge(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    StyledLabel(
        label,
        LabelSize.Small,
        LabelColor.Grey,
        LabelStyle.Outline,
        modifier.clickableThrottle(true, onClick),
    )
}

/**
 * The five callbacks each belong to one badge, in a fixed order. The modifier applies only to the
 * outer Column, not to the badges or the text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CompanyInfoSection(
    companyInfoText: String,
    legalText: String,
    onClickTerms: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickYouthPolicy: () -> Unit,
    onClickBusinessInfo: () -> Unit,
    onClickEntryGuide: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.SectionBackground)
            .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        // When the badges don't fit on one line, they wrap onto new lines, with 10dp of space both
        // between badges and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            CompanyInfoBadge(label = stringResource(R.string.terms), onClick = onClickTerms)
            CompanyInfoBadge(label = stringResource(R.string.privacy_statement), onClick = onClickPrivacyPolicy)
            CompanyInfoBadge(label = stringResource(R.string.youth_policy), onClick = onClickYouthPolicy)
            CompanyInfoBadge(label = stringResource(R.string.business_information_check), onClick = onClickBusinessInfo)
            CompanyInfoBadge(label = stringResource(R.string.entry_guide), onClick = onClickEntryGuide)
        }

        // The flag is held with remember, not a saved state. It therefore resets to collapsed when
        // the section leaves composition or the activity is recreated.
        val expanded = remember { mutableStateOf(false) }
        // header row toggles the company information below
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 32.dp)
                .clickableThrottle(false) { expanded.value = !expanded.value },
        ) {
            Image(
                painter = painterResource(R.drawable.logo_wordmark),
                contentDescription = null,
                modifier = Modifier.size(87.dp, 18.dp),
            )
            // The weighted spacer takes up the free width, which keeps the logo at the start and
            // pushes the title and chevron to the end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.business_information),
                color = AppColors.Grey600,
                style = AppTypography.title,
            )
            // The chevron points up while the text is expanded and down while it is collapsed.
            Icon(
                painter = if (expanded.value) {
                    painterResource(R.drawable.icon_chevron_up)
                } else {
                    painterResource(R.drawable.icon_chevron_down)
                },
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
            )
        }

        // When collapsed, the company text takes no space, so the legal text moves up to sit right
        // under the header.
        AnimatedVisibility(visible = expanded.value) {
            Text(
                text = companyInfoText,
                modifier = Modifier.padding(top = 20.dp),
                color = AppColors.Grey600,
                style = AppTypography.caption2,
            )
        }

        // The 60dp bottom padding leaves space below the last line of the footer.
        Text(
            text = legalText,
            modifier = Modifier.padding(top = 20.dp, bottom = 60.dp),
            color = AppColors.Grey600,
            style = AppTypography.caption2,
        )
    }
}
