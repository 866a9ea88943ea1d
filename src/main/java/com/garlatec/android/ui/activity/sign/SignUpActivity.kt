/*
 * Runs the sign-up form. It binds SignUpViewModel and its form, and puts the first input focus
 * according to the sign channel and the skip flags held by the extra delegates. It scrolls to
 * whichever field the view model's scrollTarget emits. Back presses go through the view model's
 * confirmLeave before the default back handling.
 */
package com.garlatec.android.ui.activity.sign

import account.SignUpViewModel
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import databinding.ActivitySignUpBinding
import channel.SignChannel
import analytics.AnalyticsScreen as ScreenName
import signup.AgreementField
import signup.BirthField
import signup.BodyField
import signup.EmailField
import signup.GenderField
import signup.NameField
import signup.PasswordConfirmField
import signup.PasswordField
import signup.PhoneField
import signup.VerifyCodeField
import util.ViewHelper
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class SignUpActivity(
    override val layoutId: Int = R.layout.activity_sign_up
) : BaseActivity<ActivitySignUpBinding>() {

    private val viewModel: SignUpViewModel by ViewModelLazy(
        SignUpViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    /**
     * The default is EMAIL, and with EMAIL onCreate focuses the email field whatever the skip
     * flags are.
     */
    private var signChannel: SignChannel by extra("signChannel", SignChannel.EMAIL)
    val skipEmailOnSocial: Boolean by extra("KEY_SKIP_EMAIL_ON_SIGN_CHANNEL", false)
    val skipPhoneOnSocial: Boolean by extra("KEY_SKIP_PASSWORD_ON_SIGN_CHANNEL", false)
    private val skipOthersOnSocial: Boolean by extra("KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL", false)
    private var needApplyCoupon: Boolean by extra("needApplyCoupon", false)

    /**
     * super.onBackPressed runs only if confirmLeave invokes the lambda, so the view model can
     * block or defer leaving.
     */
    override fun onBackPressed() {
        viewModel.confirmLeave { super.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after the phone field is laid out, so focus is requested on laid-out views. For
        // example, a non-EMAIL channel with skipEmailOnSocial true focuses the phone field, or
        // nothing if skipPhoneOnSocial is also true; every other case focuses the email field.
        ViewHelper.runAfterLayout(binding.phoneLayout.editText) {
            if (signChannel != SignChannel.EMAIL && skipEmailOnSocial) {
                if (!skipPhoneOnSocial) {
                    binding.phoneLayout.editText.requestFocus()
                }
            } else {
                binding.emailLayout.editText.requestFocus()
            }
        }

        binding.setViewModel(viewModel)
        binding.setForm(viewModel.form)

        observeScrollTarget()
    }

    // Scrolls to the input section the view model points at
    private fun observeScrollTarget() {
        // Each emitted field type scrolls to the top of its section. Text fields use their
        // layout's container top and the other sections use their own top. A type not listed here
        // does nothing.
        observe(viewModel.scrollTarget) { type ->
            if (type == EmailField) {
                binding.scrollView.smoothScrollTo(0, binding.emailLayout.container.top)
            } else if (type == PasswordField) {
                binding.scrollView.smoothScrollTo(0, binding.passwordLayout.container.top)
            } else if (type == PasswordConfirmField) {
                binding.scrollView.smoothScrollTo(0, binding.passwordConfirmLayout.container.top)
            } else if (type == NameField) {
                binding.scrollView.smoothScrollTo(0, binding.nameLayout.container.top)
            } else if (type == PhoneField) {
                binding.scrollView.smoothScrollTo(0, binding.phoneLayout.container.top)
            } else if (type == VerifyCodeField) {
                binding.scrollView.smoothScrollTo(0, binding.verifyCodeLayout.container.top)
            } else if (type == BodyField) {
                binding.scrollView.smoothScrollTo(0, binding.bodyLayout.top)
            } else if (type == BirthField) {
                binding.scrollView.smoothScrollTo(0, binding.birthLayout.top)
            } else if (type == AgreementField) {
                binding.scrollView.smoothScrollTo(0, binding.agreementLayout.top)
            } else if (type == GenderField) {
                binding.scrollView.smoothScrollTo(0, binding.genderLayout.top)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back to this screen from another activity logs SIGN_UP
        // again.
        screenLogger.logScreen(ScreenName.SIGN_UP)
    }
}
