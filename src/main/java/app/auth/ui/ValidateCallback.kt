/*
 * Exposes the view model's openInquiryFaq as a () -> Unit by delegating to the bound reference.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel

private class ValidateCallback(
    receiver: EmailVerificationViewModel,
) : () -> Unit by receiver::openInquiryFaq
