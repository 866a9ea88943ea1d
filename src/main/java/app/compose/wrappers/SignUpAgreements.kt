/*
 * Renders the sign-up consent block from a themed checkbox wrapper and a bordered section holding
 * an agree-all row, three required agreements and an optional marketing agreement with a promotion
 * consent under it. The section keeps no state of its own. Each checked flag comes from the
 * caller, and each tap goes back only through its callback. The caller must update the flags for
 * any box to change, including the four boxes that agree-all stands for.
 */
package app.compose.wrappers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.component2.drawCheckbox
import app.ui.component2.ConsentCheckbox
import app.ui.divider.PreviewSingleDivider
import app.text.parseHtml
import app.insets.spannedToAnnotatedString
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * 개별 약관별 체크박스
 */
@Composable
fun AgreementCheckBox(
    checked: Boolean,
    text: String,
    annotatedText: AnnotatedString?,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.caption1,
    testTag: String,
    onClick: (() -> Unit)? = null,
) {
    // Every color comes from the theme's semantic palette, so rows differ only in flag, texts,
    // label style, tag and handlers. The link text always uses caption1, whatever textStyle is
    // passed.
    drawCheckbox(
        checked = checked,
        label = text,
        annotatedText = annotatedText,
        onCheckedChanged = onCheckedChange,
        modifier = modifier,
        checkedColor = AppTheme.getSemanticColor().checkedColor,
        uncheckedColor = AppTheme.getSemanticColor().uncheckedColor,
        checkmarkColor = AppTheme.getSemanticColor().borderColor,
        disabledColor = AppTheme.getSemanticColor().disabledColor,
        labelStyle = textStyle,
        labelColor = AppTheme.getSemanticColor().labelColor,
        annotatedTextStyle = AppTypography.caption1,
        annotatedTextColor = AppTheme.getSemanticColor().linkColor,
        testTag = testTag,
        onAnnotatedClick = onClick,
    )
}

/**
 * 회원가입 - 약관동의 섹션
 */
@Composable
fun AgreementsSection(
    termsChecked: Boolean,
    privacyChecked: Boolean,
    ageChecked: Boolean,
    marketingChecked: Boolean,
    onClickAllCheck: (Boolean) -> Unit,
    onClickTerms: (Boolean) -> Unit,
    onClickTermsDetail: () -> Unit,
    onClickPrivacy: (Boolean) -> Unit,
    onClickPrivacyDetail: () -> Unit,
    onClickAgeAgreement: (Boolean) -> Unit,
    onClickAgeAgreementDetail: () -> Unit,
    onClickMarketingAgreement: (Boolean) -> Unit,
    onClickMarketingAgreementDetail: () -> Unit,
    onClickPromotionAgreementDetail: () -> Unit,
    modifier: Modifier? = Modifier,
) {
    // Derived, not stored: the agree-all box shows checked only while all four flags are true. For
    // example, terms, privacy and age checked with marketing unchecked gives false, because the
    // optional consent counts too.
    val isCheckedAll = termsChecked && privacyChecked && ageChecked && marketingChecked
    // A null modifier falls back to the empty Modifier. The caller's modifier is applied before
    // full width and the rounded grey border.
    Column(
        modifier = Modifier
            .then(modifier ?: Modifier)
            .fillMaxWidth()
            .border(1.dp, AppColors.Grey300, RoundedCornerShape(6.dp)),

        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping agree-all only forwards the new value to onClickAllCheck. It has no link text
        // and no detail handler.
        AgreementCheckBox(
            checked = isCheckedAll,
            text = stringResource(R.string.agree_all),
            annotatedText = null,
            onCheckedChange = onClickAllCheck,
            modifier = Modifier.padding(top = 16.dp),
            textStyle = AppTypography.subtitle1,
            testTag = "약관전체 동의 체크박스",
            onClick = null
        )
        // Separates agree-all from the individual agreement rows.
        PreviewSingleDivider()
        // The required rows get end padding and the same 16dp spacing as the outer column.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The same underlined HTML is parsed again on every recomposition. The resulting
            // AnnotatedString is the row's link text and is passed together with that row's detail
            // callback.
            val annotatedText = parseHtml("<u>보기</u>").spannedToAnnotatedString()
            AgreementCheckBox(
                checked = termsChecked,
                text = "이용약관에 동의합니다. (필수)",
                annotatedText = annotatedText,
                onCheckedChange = onClickTerms,
                testTag = "이용약관 동의 체크박스",
                onClick = onClickTermsDetail
            )
            val privacyAnnotatedText = parseHtml("<u>보기</u>").spannedToAnnotatedString()

            AgreementCheckBox(
                checked = privacyChecked,
                text = "개인정보 수집 및 이용에 동의합니다. (필수)",
                annotatedText = privacyAnnotatedText,
                onCheckedChange = onClickPrivacy,
                testTag = "개인정보 동의 체크박스",
                onClick = onClickPrivacyDetail,
            )
            // Same pattern as the rows above, with the link parsed inline.
            AgreementCheckBox(
                checked = ageChecked,
                text = "만 14세 이상입니다. (필수)",
                annotatedText = parseHtml("<u>보기</u>").spannedToAnnotatedString(),
                onCheckedChange = onClickAgeAgreement,
                testTag = "만 14세 이상 체크박스",
                onClick = onClickAgeAgreementDetail
            )
        }
        // Optional consents sit in their own column with no spacing, so the promotion box follows
        // the marketing row directly.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AgreementCheckBox(
                checked = marketingChecked,
                text = "마케팅 목적의 개인정보 수집, 이용 동의 (선택)",
                annotatedText = parseHtml("<u>보기</u>").spannedToAnnotatedString(),
                onCheckedChange = onClickMarketingAgreement,
                modifier = Modifier.padding(bottom = 8.dp),
                testTag = "마케팅 동의 체크박스",
                onClick = onClickMarketingAgreementDetail
            )
            // Takes marketingChecked and onClickMarketingAgreement just like the row above. Both
            // boxes therefore show the same state, and toggling either sends the same callback.
            // Only its text handler differs and goes to the promotion detail. The 42dp start
            // padding indents it under the marketing row.
            ConsentCheckbox(
                checked = marketingChecked,
                annotatedText = parseHtml("<u>보기</u>").spannedToAnnotatedString(),
                onCheckedChanged = onClickMarketingAgreement,
                modifier = Modifier.padding(start = 42.dp, bottom = 20.dp),
                checkedColor = AppTheme.getSemanticColor().checkedColor,
                uncheckedColor = AppTheme.getSemanticColor().uncheckedColor,
                labelStyle = AppTypography.caption1,
                labelColor = AppTheme.getSemanticColor().labelColor,
                annotatedTextStyle = AppTypography.caption1,
                annotatedTextColor = AppTheme.getSemanticColor().linkColor,
                testTag = "프로모션 동의 체크박스",
                onTextClick = onClickPromotionAgreementDetail
            )
        }
    }
}
