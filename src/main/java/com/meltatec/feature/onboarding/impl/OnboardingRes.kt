/*
 * Gathers the onboarding dialog's title, message and continue label, and the skip toast, under
 * short names, each an Android string resource id.
 */
package com.meltatec.feature.onboarding.impl

import com.garlatec.android.R

/** The onboarding screens' string resources. */
internal object OnboardingRes {
    val onboarding_dialog_title = R.string.onboarding_dialog_title
    val onboarding_dialog_message = R.string.onboarding_dialog_message
    val onboarding_dialog_continue = R.string.onboarding_dialog_continue
    val skip_toast = R.string.onboarding_skip_toast
}
