/*
 * Adapts the view model's updateVerifyCode into a (String) -> Unit by delegating to the bound
 * reference.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel

private class InputChangedReference(
    receiver: EmailVerificationViewModel,
) : (String) -> Unit by receiver::updateVerifyCode
