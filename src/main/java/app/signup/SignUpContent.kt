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
import theme.AppTheme
import app.ui2.AppTypography
import app.signup2.SignUpViewModel

/**
 * Content of the sign-up screen: the scrollable form (credential fields, birthday and
 * agreements) followed by the sign-up button.
 */
class SignUpContent(
    @JvmField val scrollState: q1.b2_2,
    @JvmField val focusManager: f3.o_2,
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
) : (w1.l1_2, o2.j_2, Int) -> Unit {

    override fun invoke(it: w1.l1_2, composer: o2.j_2, changed: Int) {
        // 0x11 keeps bits 0 and 4 of changed, and 16 means bit 4 is set and bit 0 is clear. For
        // example, changed = 0x10 gives 16 and takes this branch when composer.b() is true, while
        // changed = 0x11 gives 17 and always builds the content below.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val screenModifier = SentryModifier.a("AblySignUpScreen")
            val modifier = androidx.compose.ui.d_2.a_2.b
            val rootModifier = screenModifier.g(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f))
            val topArrangement = w1.b_2.c
            val startAlignment = a3.d_2.a_2.m

            // Root column node
            val rootPolicy = w1.p_2.a(topArrangement, startAlignment, composer, 0)
            val rootKeyHash = composer.K()
            val rootLocals = composer.d()
            val rootMaterialized = androidx.compose.ui.c_2.c(rootModifier, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            // A column node is never emitted when composer.v() returns null; this path raises
            // NullPointerException after o2.h_2.b().
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            o2.b4_2.a(rootPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            o2.b4_2.a(rootLocals, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is applied when composer.t() is true or when the stored value differs
            // from rootKeyHash. This same check repeats for every column node below.
            if (composer.t() || composer.F() != rootKeyHash) {
                com.facebook.appevents.r_2.a(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            o2.b4_2.a(rootMaterialized, setModifier, composer)

            // Scrollable form column node, weighted to fill the space above the button
            val spacing24 = 24f
            val formArrangement = w1.b_2.g(spacing24)
            // A weight must be greater than zero. The literal 1.0f satisfies this, and
            // coerceAtMost keeps it at or below Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0f with fill = true gives this column the height left over by the root
            // column. The sign-up button sits outside the scrolling area, so it stays visible
            // however long the form gets.
            val scrollModifier = q1.y1_2.b(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                scrollState,
                true
            )
            val spacing16 = 16f
            val paddedModifier = androidx.compose.foundation.layout.f_2.g(scrollModifier, spacing16, spacing24)
            val formModifier = SentryModifier.a("AblySignUpScreen").g(paddedModifier)
            // Form children are spaced 24 apart, input fields 16 apart, and the birthday block 8
            // apart.
            val formPolicy = w1.p_2.a(formArrangement, startAlignment, composer, 6)
            val formKeyHash = composer.K()
            val formLocals = composer.d()
            val formMaterialized = androidx.compose.ui.c_2.c(formModifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            o2.b4_2.a(formPolicy, setMeasurePolicy, composer)
            o2.b4_2.a(formLocals, setLocals, composer)
            if (composer.t() || composer.F() != formKeyHash) {
                com.facebook.appevents.r_2.a(formKeyHash, composer, formKeyHash, setKeyHash)
            }
            o2.b4_2.a(formMaterialized, setModifier, composer)

            // Input fields column node
            SentryModifier.a("AblySignUpScreen")
            // This column is built from the bare modifier, without the Sentry tag that the form
            // and root columns carry.
            val fieldsPolicy = w1.p_2.a(w1.b_2.g(spacing16), startAlignment, composer, 6)
            val fieldsKeyHash = composer.K()
            val fieldsLocals = composer.d()
            val fieldsMaterialized = androidx.compose.ui.c_2.c(modifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            o2.b4_2.a(fieldsPolicy, setMeasurePolicy, composer)
            o2.b4_2.a(fieldsLocals, setLocals, composer)
            if (composer.t() || composer.F() != fieldsKeyHash) {
                com.facebook.appevents.r_2.a(fieldsKeyHash, composer, fieldsKeyHash, setKeyHash)
            }
            o2.b4_2.a(fieldsMaterialized, setModifier, composer)

            // Each composer.o(key) is paired with a composer.l() in the same branch. Branches that
            // render nothing still open and close their pair. Keep that pairing when adding or
            // removing fields.
            composer.o(-1007077587)
            val empty = o2.j_2.a_2.a
            val isEmailSignUp = this.isEmailSignUp
            // The email field appears for email sign-up and for any sign-up that is not social.
            // Password, confirmation and name appear only when isEmailSignUp is true. With both
            // flags false, the email field is the only input.
            if (isEmailSignUp || !isSocialSignUp) {
                composer.o(1849434622)
                var focusRequesterValue = composer.F()
                // The focus requester is created only when the slot reads back as the empty
                // marker. No input is checked, so the same requester is reused on every later
                // pass.
                if (focusRequesterValue === empty) {
                    focusRequesterValue = f3.d0_2()
                    composer.A(focusRequesterValue)
                }
                val focusRequester = focusRequesterValue as f3.d0_2
                composer.l()
                composer.o(5004770)
                var focusEffectValue = composer.F()
                if (focusEffectValue === empty) {
                    // The effect captures the focus requester above and is built once in the same
                    // way. It is keyed on Unit, so the key never changes between passes.
                    focusEffectValue = ScopedSignInAction(focusRequester, null)
                    composer.A(focusEffectValue)
                }
                @Suppress("UNCHECKED_CAST")
                val focusEffect = focusEffectValue as suspend CoroutineScope.() -> Unit
                composer.l()
                o2.o0_2.f(Unit, focusEffect, composer)
                val emailHint = f4.e_2.a(R.string.email_hint, composer)
                val emailModifier = SentryModifier.a("AblySignUpScreen")
                // Only the email field receives focusRequester; the other fields pass null.
                SignUpInputFieldKt.SignUpInputField(
                    email, emailHint, onEmailChange, emailModifier, "이메일입력", false, false, 6,
                    focusRequester, composer, 113270784, 104
                )
            }
            composer.l()
            composer.o(-1007054456)
            if (isEmailSignUp) {
                val passwordHint = f4.e_2.a(R.string.password_hint, composer)
                val passwordModifier = SentryModifier.a("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    password, passwordHint, onPasswordChange, passwordModifier, "비밀번호입력", true, false, 7,
                    null, composer, 12804096, 328
                )
            }
            composer.l()
            composer.o(-1007038423)
            if (isEmailSignUp) {
                val confirmHint = f4.e_2.a(R.string.confirm_password, composer)
                val confirmModifier = SentryModifier.a("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    confirmPassword, confirmHint, onConfirmPasswordChange, confirmModifier, "비밀번호확인", true,
                    false, 7, null, composer, 12804096, 328
                )
            }
            composer.l()
            composer.o(-1007022487)
            if (isEmailSignUp) {
                val nameHint = f4.e_2.a(R.string.name_hint, composer)
                val nameModifier = SentryModifier.a("AblySignUpScreen")
                SignUpInputFieldKt.SignUpInputField(
                    name, nameHint, onNameChange, nameModifier, "이름입력", false, false, 0,
                    null, composer, 24576, 488
                )
            }
            composer.l()
            composer.f()

            // Birthday input with its guide text
            composer.o(1838319607)
            // The birthday block and the agreements are shown only when showEmailFields is false.
            val showEmailFields = this.showEmailFields
            if (!showEmailFields) {
                composer.o(5004770)
                val birthdayClick = onBirthdayClick
                // The click wrapper is rebuilt whenever onBirthdayClick changes, so a new callback
                // from the caller is never ignored.
                val clickChanged = composer.n(birthdayClick)
                var clickValue = composer.F()
                if (clickChanged || clickValue === empty) {
                    clickValue = FlowListSupplier(birthdayClick, 1)
                    composer.A(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickValue as () -> Unit
                composer.l()
                SentryModifier.a("AblySignUpScreen")
                composer.o(-1655605671)
                val birthdayModifier = SentryModifier.a("SignBirthday").g(modifier)
                val birthdayPolicy = w1.p_2.a(w1.b_2.g(8f), startAlignment, composer, 6)
                val birthdayKeyHash = composer.K()
                val birthdayLocals = composer.d()
                val birthdayMaterialized = androidx.compose.ui.c_2.c(birthdayModifier, composer)
                if (composer.v() == null) {
                    o2.h_2.b()
                    throw NullPointerException()
                }
                composer.i()
                if (composer.t()) {
                    composer.J(nodeFactory)
                } else {
                    composer.e()
                }
                o2.b4_2.a(birthdayPolicy, setMeasurePolicy, composer)
                o2.b4_2.a(birthdayLocals, setLocals, composer)
                if (composer.t() || composer.F() != birthdayKeyHash) {
                    com.facebook.appevents.r_2.a(birthdayKeyHash, composer, birthdayKeyHash, setKeyHash)
                }
                o2.b4_2.a(birthdayMaterialized, setModifier, composer)
                val ageGuide1 = f4.e_2.a(R.string.age_guide1, composer)
                val isBirthDateValid = this.isBirthDateValid
                val labelColor: Long
                // Dark mode wins over validity. In dark mode the label uses darkText even for an
                // invalid birthday, while the guide text below still switches to errorText.
                if (isDarkMode) {
                    composer.o(-1259029195)
                    labelColor = AppTheme.colors(composer).darkText
                    composer.l()
                } else if (!isBirthDateValid) {
                    composer.o(-1259026702)
                    labelColor = AppTheme.colors(composer).errorText
                    composer.l()
                } else {
                    composer.o(-1259024654)
                    labelColor = AppTheme.colors(composer).primaryText
                    composer.l()
                }
                val dateBoxModifier = androidx.compose.ui.platform.d_2.a(modifier, "생년월일 입력")
                DropdownDateBox.Content(
                    ageGuide1,
                    SentryModifier.a("SignBirthday").g(dateBoxModifier),
                    birthDate,
                    labelColor,
                    onClick,
                    composer,
                    48
                )
                val ageGuide2: String
                // A valid birthday shows age_guide2; an invalid one shows age_guide3.
                if (isBirthDateValid) {
                    composer.o(-374864393)
                    ageGuide2 = f4.e_2.a(R.string.age_guide2, composer)
                    composer.l()
                } else {
                    composer.o(-374787017)
                    ageGuide2 = f4.e_2.a(R.string.age_guide3, composer)
                    composer.l()
                }
                val guideStyle = AppTypography.captionStyle
                val guideColor: Long
                if (isBirthDateValid) {
                    composer.o(-374632296)
                    guideColor = AppTheme.colors(composer).secondaryText
                    composer.l()
                } else {
                    composer.o(-374555912)
                    guideColor = AppTheme.colors(composer).errorText
                    composer.l()
                }
                // The guide text is offset by 12 so it lines up under the date box.
                val guideModifier = androidx.compose.foundation.layout.f_2.h(modifier, 12f, 0.0f, 2)
                l2.l7_2.b(
                    ageGuide2, SentryModifier.a("SignBirthday").g(guideModifier), guideColor, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, guideStyle, composer, 48, 0, 65528
                )
                // This closes the birthday column node opened at composer.i() above.
                composer.f()
                composer.l()
            }
            composer.l()

            // Terms agreements
            composer.o(1838335126)
            val viewModel = this.viewModel
            if (!showEmailFields) {
                val agreements = this.agreements
                // Null agreements render every checkbox unchecked.
                val termsChecked = agreements?.isTermsChecked ?: false
                val privacyChecked = agreements?.isPrivacyChecked ?: false
                val ageChecked = agreements?.isAgeChecked ?: false
                val marketingChecked = agreements?.isMarketingChecked ?: false

                composer.o(5004770)
                // Each handler below is rebuilt only when viewModel changes, and each one uses its
                // own o(5004770)/l() pair. Keep the nine slots in this order, because reordering
                // them would pair a stored handler with the wrong slot.
                val termsAcceptanceChanged = composer.H(viewModel)
                var termsAcceptanceValue = composer.F()
                if (termsAcceptanceChanged || termsAcceptanceValue === empty) {
                    termsAcceptanceValue = TermsAcceptanceHandler(viewModel)
                    composer.A(termsAcceptanceValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsAcceptance = termsAcceptanceValue as (Boolean) -> Unit
                composer.l()

                composer.o(5004770)
                val termsToggleChanged = composer.H(viewModel)
                var termsToggleValue = composer.F()
                if (termsToggleChanged || termsToggleValue === empty) {
                    termsToggleValue = TermsToggleHandler(viewModel)
                    composer.A(termsToggleValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsToggle = termsToggleValue as (Boolean) -> Unit
                composer.l()

                composer.o(5004770)
                val termsCheckChanged = composer.H(viewModel)
                var termsCheckValue = composer.F()
                if (termsCheckChanged || termsCheckValue === empty) {
                    termsCheckValue = TermsOrValidityCheck(viewModel, 0)
                    composer.A(termsCheckValue)
                }
                @Suppress("UNCHECKED_CAST")
                val termsCheck = termsCheckValue as () -> Unit
                composer.l()

                composer.o(5004770)
                val privacyConsentChanged = composer.H(viewModel)
                var privacyConsentValue = composer.F()
                if (privacyConsentChanged || privacyConsentValue === empty) {
                    privacyConsentValue = PrivacyConsentHandler(viewModel)
                    composer.A(privacyConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val privacyConsent = privacyConsentValue as (Boolean) -> Unit
                composer.l()

                composer.o(5004770)
                val switchChanged = composer.H(viewModel)
                var switchValue = composer.F()
                if (switchChanged || switchValue === empty) {
                    switchValue = SwitchLambda(viewModel, 0)
                    composer.A(switchValue)
                }
                @Suppress("UNCHECKED_CAST")
                val switchAction = switchValue as () -> Unit
                composer.l()

                composer.o(5004770)
                val offsetAgeChanged = composer.H(viewModel)
                var offsetAgeValue = composer.F()
                if (offsetAgeChanged || offsetAgeValue === empty) {
                    offsetAgeValue = OffsetAgeFunction(viewModel, 1)
                    composer.A(offsetAgeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val offsetAge = offsetAgeValue as (Boolean) -> Unit
                composer.l()

                composer.o(5004770)
                val ageConsentChanged = composer.H(viewModel)
                var ageConsentValue = composer.F()
                if (ageConsentChanged || ageConsentValue === empty) {
                    ageConsentValue = AgeConsentHandler(viewModel)
                    composer.A(ageConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val ageConsent = ageConsentValue as () -> Unit
                composer.l()

                composer.o(5004770)
                val actionAdapterChanged = composer.H(viewModel)
                var actionAdapterValue = composer.F()
                if (actionAdapterChanged || actionAdapterValue === empty) {
                    actionAdapterValue = ActionAdapter(viewModel, 0)
                    composer.A(actionAdapterValue)
                }
                @Suppress("UNCHECKED_CAST")
                val actionAdapter = actionAdapterValue as (Boolean) -> Unit
                composer.l()

                composer.o(5004770)
                val consentChanged = composer.H(viewModel)
                var consentValue = composer.F()
                if (consentChanged || consentValue === empty) {
                    consentValue = ConsentSupplier(viewModel, 1)
                    composer.A(consentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val consent = consentValue as () -> Unit
                composer.l()

                composer.o(5004770)
                val promotionConsentChanged = composer.H(viewModel)
                var promotionConsentValue = composer.F()
                if (promotionConsentChanged || promotionConsentValue === empty) {
                    promotionConsentValue = PromotionConsentSupplier(viewModel, 2)
                    composer.A(promotionConsentValue)
                }
                @Suppress("UNCHECKED_CAST")
                val promotionConsent = promotionConsentValue as () -> Unit
                composer.l()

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
                    SentryModifier.a("AblySignUpScreen"),
                    composer,
                    0
                )
            }
            composer.l()
            // This closes the scrollable form column, which leaves the button as a direct child of
            // the root column.
            composer.f()

            // Sign-up button below the scrollable form
            val title = f4.e_2.a(R.string.sign_up_title, composer)
            val buttonStyle = PrimaryButtonStyle.Large
            val buttonColor = ButtonColors2.GRAY
            val buttonModifier = androidx.compose.ui.platform.d_2.a(
                androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.layout.g_2.f(modifier, 1.0f),
                    spacing16
                ),
                "가입하기 버튼"
            )
            composer.o(-1746271574)
            val focusManager = this.focusManager
            // The checks are joined with the non-short-circuit `or`, so all three composer.H calls
            // run on every pass. The handler is rebuilt if focusManager, viewModel or view
            // changes.
            val managerChanged = composer.H(focusManager) or composer.H(viewModel)
            val view = this.view
            val anyChanged = managerChanged or composer.H(view)
            var signUpClickValue = composer.F()
            if (anyChanged || signUpClickValue === empty) {
                signUpClickValue = OnClickAction(focusManager, viewModel, view)
                composer.A(signUpClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onSignUpClick = signUpClickValue as () -> Unit
            composer.l()
            PrimaryButtonKt.PrimaryButton(
                title,
                buttonStyle,
                buttonColor,
                onSignUpClick,
                SentryModifier.a("AblySignUpScreen").g(buttonModifier),
                enabled,
                false,
                null,
                null,
                composer,
                24960,
                960
            )
            // The four composer.i() calls opened above are matched by four composer.f() calls in
            // reverse order: fields, birthday, form, and then this one for the root column.
            composer.f()
        }
    }
}
