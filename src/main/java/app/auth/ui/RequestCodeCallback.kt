/*
 * Exposes the view model's requestVerificationCode as a () -> Unit by delegating to the bound
 * reference.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel

private class RequestCodeCallback(
    receiver: EmailVerificationViewModel,
) : () -> Unit by receiver::requestVerificationCode
