@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.signup

import app.verification.AccountModel
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.button.PrimaryButtonKt
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import com.garlatec.android.R
import app.folder.detail.ConsentSupplier
import app.folder.detail.FlowListSupplier
import app.folder.detail.PromotionConsentSupplier
import app.search.ui.OffsetAgeFunction
import app.compose.wrappers.SignUpAgreements
import app.compose.wrappers.SignUpInputFieldKt
import io.sentry.compose.SentryModifier
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import verification.TextFieldValueState
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.signup2.SignUpViewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.platform.testTag

/**
 * Content of the sign-up screen: the scrollable form (credential fields, birthday and
 * agreements) followed by the sign-up button.
 */
class SignUpContent(
    @JvmField val scrollState: androidx.compose.foundation.ScrollState,
    @JvmField val focusManager: androidx.compose.ui.focus.FocusManager,
    @JvmField val viewModel: SignUpViewModel,
    @JvmField val view: View,
    @JvmField val enabled: Boolean,
    @JvmField val showEmailFields: Boolean,
    @JvmField val isDarkMode: Boolean,
    @JvmField val birthDate: Date?,
    @JvmField val isBirthDateValid: Boolean,
    @JvmField val onBirthdayClick: () -> Unit,
    @JvmField val agreements: AccountModel.LicenseAgreementState?,
    @JvmField val isEmailSignUp: Boolean,
    @JvmField val isSocialSignUp: Boolean,
    @JvmField val email: () -> TextFieldValueState,
    @JvmField val onEmailChange: (String) -> Unit,
    @JvmField val password: () -> TextFieldValueState,
    @JvmField val onPasswordChange: (String) -> Unit,
    @JvmField val confirmPassword: () -> TextFieldValueState,
    @JvmField val onConfirmPasswordChange: (String) -> Unit,
    @JvmField val name: () -> TextFieldValueState,
    @JvmField val onNameChange: (String) -> Unit,
) : (androidx.compose.foundation.layout.PaddingValues, Composer, Int) -> Unit {

    override fun invoke(it: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        // 0x11 keeps bits 0 and 4 of changed, and 16 means bit 4 is set and bit 0 is clear. For
        // example, changed = 0x10 gives 16 and takes this branch when composer.skipping is true, while
        // changed = 0x11 gives 17 and always builds the content below.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screenModifier = Modifier.sentryTag("AblySignUpScreen")
            val modifier = Modifier
            val rootModifier = screenModifier.then(modifier.fillMaxHeight(1.0f))
            val topArrangement = Arrangement.Top
            val startAlignment = Alignment.Start

            // Root column node
            val rootPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val rootKeyHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A column node is never emitted when composer.applier returns null; this path raises
            // NullPointerException after androidx.compose.runtime.invalidApplier().
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied when composer.inserting is true or when the stored value differs
            // from rootKeyHash. This same check repeats for every column node below.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                composer.updateRememberedValue(rootKeyHash); composer.apply(rootKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)

            // Scrollable form column node, weighted to fill the space above the button
            val spacing24 = 24f
            val formArrangement = Arrangement.spacedBy(Dp(spacing24))
            // A weight must be greater than zero. The literal 1.0f satisfies this, and
            // coerceAtMost keeps it at or below Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1.0f with fill = true gives this column the height left over by the root
            // column. The sign-up button sits outside the scrolling area, so it stays visible
            // however long the form gets.
            val scrollModifier = androidx.compose.foundation.ScrollKt.b(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                scrollState,
                true
            )
            val spacing16 = 16f
            val paddedModifier = scrollModifier.padding(horizontal = Dp(spacing16), vertical = Dp(spacing24))
            val formModifier = Modifier.sentryTag("AblySignUpScreen").then(paddedModifier)
            // Form children are spaced 24 apart, input fields 16 apart, and the birthday block 8
            // apart.
            val formPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(formArrangement, startAlignment, composer, 6)
            val formKeyHash = composer.compoundKeyHash
            val formLocals = composer.currentCompositionLocalMap
            val formMaterialized = composer.materialize(formModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(formPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(formLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != formKeyHash) {
                composer.updateRememberedValue(formKeyHash); composer.apply(formKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(formMaterialized, setModifier)

            // Input fields column node
            Modifier.sentryTag("AblySignUpScreen")
            // This column is built from the bare modifier, without the Sentry tag that the form
            // and root columns carry.
            val fieldsPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing16)), startAlignment, composer, 6)
            val fieldsKeyHash = composer.compoundKeyHash
            val fieldsLocals = composer.currentCompositionLocalMap
            val fieldsMaterialized = composer.materialize(modifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(fieldsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(fieldsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != fieldsKeyHash) {
                composer.updateRememberedValue(fieldsKeyHash); composer.apply(fieldsKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(fieldsMaterialized, setModifier)

            // Each composer.startReplaceGroup(key) is paired with a composer.endReplaceGroup() in the same branch. Branches that
            // render nothing still open and close their pair. Keep that pairing when adding or
            // removing fields.
            composer.startReplaceGroup(-1007077587)
            val empty = Composer.Empty
            val isEmailSignUp = this.isEmailSignUp
            // The email field appears for email sign-up and for any sign-up that is not social.
            // Password, confirmation and name appear only when isEmailSignUp is true. With both
            // flags false, the email field is the only input.
            if (isEmailSignUp || !isSocialSignUp) {
                composer.startReplaceGroup(1849434622)
                var focusRequesterValue = composer.rememberedValue()
                // The focus requester is created only when the slot reads back as the empty
                // marker. No input is checked, so the same requester is reused on every later
                // pass.
                if (focusRequesterValue === empty) {
                    focusRequesterValue = androidx.compose.ui.focus.FocusRequester()
                    composer.updateRememberedValue(focusRequesterValue)
                }
                val focusRequester = focusRequesterValue as androidx.compose.ui.focus.FocusRequester
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                var focusEffectValue = composer.rememberedValue()
                if (focusEffectValue === empty) {
                    // The effect captures the focus requester above and is built once in the same
                    // way. It is keyed on Unit, so the key never changes between passes.
                    focusEffectValue = ScopedSignInAction(focusRequester, null)
                    composer.updateRememberedValue(focusEffectValue)
                }
                @Suppress("UNCHECKED_CAST")
                val focusEffect = focusEffectValue as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                androidx.compose.runtime.LaunchedEffect(Unit, focusEffect, composer)
                val emailHint = androidx.compose.ui.res.stringResource(R.string.email_hint, composer)
                val emailModifier = Modifier.sentryTag("AblySignUpScreen")
                // Only the email field receives focusRequester; the other fields pass null.
                SignUpInputFieldKt.SignUpInputField(
                    email, emailHint, onEmailChange, emailModifier, "이메일입력", false, false, 6,
                    focusRequester, composer, 113270784, 104
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1007054456)
            if (isEmailSignUp) {
                val passwordHint = androidx.compose.ui.res.stringResource(R.string.password_hint, composer)
                val passwordModifier = Modifier.sentryTag("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    password, passwordHint, onPasswordChange, passwordModifier, "비밀번호입력", true, false, 7,
                    null, composer, 12804096, 328
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1007038423)
            if (isEmailSignUp) {
                val confirmHint = androidx.compose.ui.res.stringResource(R.string.confirm_password, composer)
                val confirmModifier = Modifier.sentryTag("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    confirmPassword, confirmHint, onConfirmPasswordChange, confirmModifier, "비밀번호확인", true,
                    false, 7, null, composer, 12804096, 328
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1007022487)
            if (isEmailSignUp) {
                val nameHint = androidx.compose.ui.res.stringResource(R.string.name_hint, composer)
                val nameModifier = Modifier.sentryTag("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    name, nameHint, onNameChange, nameModifier, "이름입력", false, false, 0,
                    null, composer, 24576, 488
                )
            }
            composer.endReplaceGroup()
            composer.endNode()

            // Birthday input with its guide text
            composer.startReplaceGroup(1838319607)
            // The birthday block and the agreements are shown only when showEmailFields is false.
            val showEmailFields = this.showEmailFields
            if (!showEmailFields) {
                composer.startReplaceGroup(5004770)
                val birthdayClick = onBirthdayClick
                // The click wrapper is rebuilt whenever onBirthdayClick changes, so a new callback
                // from the caller is never ignored.
                val clickChanged = composer.changed(birthdayClick)
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = FlowListSupplier(birthdayClick, 1)
                    composer.updateRememberedValue(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickValue as () -> Unit
                composer.endReplaceGroup()
                Modifier.sentryTag("AblySignUpScreen")
                composer.startReplaceGroup(-1655605671)
                val birthdayModifier = Modifier.sentryTag("SignBirthday").then(modifier)
                val birthdayPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), startAlignment, composer, 6)
                val birthdayKeyHash = composer.compoundKeyHash
                val birthdayLocals = composer.currentCompositionLocalMap
                val birthdayMaterialized = composer.materialize(birthdayModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(birthdayPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(birthdayLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != birthdayKeyHash) {
                    composer.updateRememberedValue(birthdayKeyHash); composer.apply(birthdayKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(birthdayMaterialized, setModifier)
                val ageGuide1 = androidx.compose.ui.res.stringResource(R.string.age_guide1, composer)
                val isBirthDateValid = this.isBirthDateValid
                val labelColor: Long
                // Dark mode wins over validity. In dark mode the label uses darkText even for an
                // invalid birthday, while the guide text below still switches to errorText.
                if (isDarkMode) {
                    composer.startReplaceGroup(-1259029195)
                    labelColor = AppTheme.colors(composer).darkText
                    composer.endReplaceGroup()
                } else if (!isBirthDateValid) {
                    composer.startReplaceGroup(-1259026702)
                    labelColor = AppTheme.colors(composer).errorText
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1259024654)
                    labelColor = AppTheme.colors(composer).primaryText
                    composer.endReplaceGroup()
                }
                val dateBoxModifier = modifier.testTag("생년월일 입력")
                DropdownDateBox.Content(
                    ageGuide1,
                    Modifier.sentryTag("SignBirthday").then(dateBoxModifier),
                    birthDate,
                    labelColor,
                    onClick,
                    composer,
                    48
                )
                val ageGuide2: String
                // A valid birthday shows age_guide2; an invalid one shows age_guide3.
                if (isBirthDateValid) {
                    composer.startReplaceGroup(-374864393)
                    ageGuide2 = androidx.compose.ui.res.stringResource(R.string.age_guide2, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-374787017)
                    ageGuide2 = androidx.compose.ui.res.stringResource(R.string.age_guide3, composer)
                    composer.endReplaceGroup()
                }
                val guideStyle = AppTypography.captionStyle
                val guideColor: Long
                if (isBirthDateValid) {
                    composer.startReplaceGroup(-374632296)
                    guideColor = AppTheme.colors(composer).secondaryText
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-374555912)
                    guideColor = AppTheme.colors(composer).errorText
                    composer.endReplaceGroup()
                }
                // The guide text is offset by 12 so it lines up under the date box.
                val guideModifier = modifier.padding(horizontal = Dp(12f))
                androidx.compose.material3.Text(
                    ageGuide2, Modifier.sentryTag("SignBirthday").then(guideModifier), guideColor, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, guideStyle, composer, 48, 0, 65528
                )
                // This closes the birthday column node opened at composer.startReusableNode() above.
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            // Terms agreements
            composer.startReplaceGroup(1838335126)
            val viewModel = this.viewModel
            if (!showEmailFields) {
                val agreements = this.agreements
                // Null agreements render every checkbox unchecked.
                val termsChecked = agreements?.isTermsChecked ?: false
                val privacyChecked = agreements?.isPrivacyChecked ?: false
                val ageChecked = agreements?.isAgeChecked ?: false
                val marketingChecked = agreements?.isMarketingChecked ?: false

                composer.startReplaceGroup(5004770)
                // Each handler below is rebuilt only when viewModel changes, and each one uses its
                // own o(5004770)/l() pair. Keep the nine slots in this order, because reordering
                // them would pair a stored handler with the wrong slot.
                val termsAcceptanceChanged = composer.changedInstance(viewModel)
                var termsAcceptanceValue = composer.rememberedValue()
                if (termsAcceptanceChanged || termsAcceptanceValue === empty) {
                    termsAcceptanceValue = TermsAcceptanceHandler(viewModel)
                    composer.updateRememberedValue(termsAcceptanceValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsAcceptance = termsAcceptanceValue as (Boolean) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val termsToggleChanged = composer.changedInstance(viewModel)
                var termsToggleValue = composer.rememberedValue()
                if (termsToggleChanged || termsToggleValue === empty) {
                    termsToggleValue = TermsToggleHandler(viewModel)
                    composer.updateRememberedValue(termsToggleValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsToggle = termsToggleValue as (Boolean) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val termsCheckChanged = composer.changedInstance(viewModel)
                var termsCheckValue = composer.rememberedValue()
                if (termsCheckChanged || termsCheckValue === empty) {
                    termsCheckValue = TermsOrValidityCheck(viewModel, 0)
                    composer.updateRememberedValue(termsCheckValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsCheck = termsCheckValue as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val privacyConsentChanged = composer.changedInstance(viewModel)
                var privacyConsentValue = composer.rememberedValue()
                if (privacyConsentChanged || privacyConsentValue === empty) {
                    privacyConsentValue = PrivacyConsentHandler(viewModel)
                    composer.updateRememberedValue(privacyConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val privacyConsent = privacyConsentValue as (Boolean) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val switchChanged = composer.changedInstance(viewModel)
                var switchValue = composer.rememberedValue()
                if (switchChanged || switchValue === empty) {
                    switchValue = SwitchLambda(viewModel, 0)
                    composer.updateRememberedValue(switchValue)
                }
                @Suppress("UNCHECKED_CAST")
                val switchAction = switchValue as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val offsetAgeChanged = composer.changedInstance(viewModel)
                var offsetAgeValue = composer.rememberedValue()
                if (offsetAgeChanged || offsetAgeValue === empty) {
                    offsetAgeValue = OffsetAgeFunction(viewModel, 1)
                    composer.updateRememberedValue(offsetAgeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val offsetAge = offsetAgeValue as (Boolean) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val ageConsentChanged = composer.changedInstance(viewModel)
                var ageConsentValue = composer.rememberedValue()
                if (ageConsentChanged || ageConsentValue === empty) {
                    ageConsentValue = AgeConsentHandler(viewModel)
                    composer.updateRememberedValue(ageConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val ageConsent = ageConsentValue as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val actionAdapterChanged = composer.changedInstance(viewModel)
                var actionAdapterValue = composer.rememberedValue()
                if (actionAdapterChanged || actionAdapterValue === empty) {
                    actionAdapterValue = ActionAdapter(viewModel, 0)
                    composer.updateRememberedValue(actionAdapterValue)
                }
                @Suppress("UNCHECKED_CAST")
                val actionAdapter = actionAdapterValue as (Boolean) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val consentChanged = composer.changedInstance(viewModel)
                var consentValue = composer.rememberedValue()
                if (consentChanged || consentValue === empty) {
                    consentValue = ConsentSupplier(viewModel, 1)
                    composer.updateRememberedValue(consentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val consent = consentValue as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val promotionConsentChanged = composer.changedInstance(viewModel)
                var promotionConsentValue = composer.rememberedValue()
                if (promotionConsentChanged || promotionConsentValue === empty) {
                    promotionConsentValue = PromotionConsentSupplier(viewModel, 2)
                    composer.updateRememberedValue(promotionConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val promotionConsent = promotionConsentValue as () -> Unit
                composer.endReplaceGroup()

                // The arguments map by position onto AgreementSection's parameters, so they must
                // follow its declared order.
                SignUpAgreements.AgreementSection(
                    termsChecked,
                    privacyChecked,
                    ageChecked,
                    marketingChecked,
                    termsAcceptance,
                    termsToggle,
                    termsCheck,
                    privacyConsent,
                    switchAction,
                    offsetAge,
                    ageConsent,
                    actionAdapter,
                    consent,
                    promotionConsent,
                    Modifier.sentryTag("AblySignUpScreen"),
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            // This closes the scrollable form column, which leaves the button as a direct child of
            // the root column.
            composer.endNode()

            // Sign-up button below the scrollable form
            val title = androidx.compose.ui.res.stringResource(R.string.sign_up_title, composer)
            val buttonStyle = PrimaryButtonStyle.Large
            val buttonColor = ButtonColors2.GRAY
            val buttonModifier = modifier.fillMaxWidth(1.0f).padding(Dp(spacing16)).testTag("가입하기 버튼")
            composer.startReplaceGroup(-1746271574)
            val focusManager = this.focusManager
            // The checks are joined with the non-short-circuit `or`, so all three composer.H calls
            // run on every pass. The handler is rebuilt if focusManager, viewModel or view
            // changes.
            val managerChanged = composer.changedInstance(focusManager) or composer.changedInstance(viewModel)
            val view = this.view
            val anyChanged = managerChanged or composer.changedInstance(view)
            var signUpClickValue = composer.rememberedValue()
            if (anyChanged || signUpClickValue === empty) {
                signUpClickValue = OnClickAction(focusManager, viewModel, view)
                composer.updateRememberedValue(signUpClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onSignUpClick = signUpClickValue as () -> Unit
            composer.endReplaceGroup()
            PrimaryButtonKt.PrimaryButton(
                title,
                buttonStyle,
                buttonColor,
                onSignUpClick,
                Modifier.sentryTag("AblySignUpScreen").then(buttonModifier),
                enabled,
                false,
                null,
                null,
                composer,
                24960,
                960
            )
            // The four composer.startReusableNode() calls opened above are matched by four composer.endNode() calls in
            // reverse order: fields, birthday, form, and then this one for the root column.
            composer.endNode()
        }
    }
}
