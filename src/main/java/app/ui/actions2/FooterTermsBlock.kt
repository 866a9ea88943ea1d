/*
 * Shows the company and legal footer text from a CompanyInfoItem and wires each link in
 * CompanyInfoSection to an action object built from either that item or the current Android
 * Context.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.coupon.state2.CompanyInfoItem
import app.ui.legal.CompanyInfoSection
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object FooterTermsBlock {
    @Composable
    operator fun invoke(item: CompanyInfoItem) {
        val context = LocalContext.current
        CompanyInfoSection(
            companyInfoText = item.companyInfo.companyInfoText,
            legalText = item.companyInfo.legalText,
            onClickTerms = remember(item) { OpenTermsOfUse(item) },
            onClickPrivacyPolicy = remember(item) { OpenPrivacyPolicy(item) },
            onClickYouthPolicy = remember(item) { OpenYouthPolicy(item) },
            onClickBusinessInfo = remember(context) { OpenFtcLinkAction(context) },
            onClickEntryGuide = remember(context) { OpenSquareSiteAction(context) },
            modifier = Modifier.sentryTag("<anonymous>"),
        )
    }
}
