/*
 * Turns a call into an email-code request. invoke starts a coroutine through
 * CoroutinesKt.launchWithHandler on the view model's delegate, running IssueEmailCodeCoroutine and
 * routing failures to an error handler.
 */
package app.auth.ui;

import auth.verification.EmailVerificationViewModel;

import app.coroutine.CoroutinesKt;
import app.ralrono.EmailAuthViewModel;
import app.ralrono.IssueEmailCodeCoroutine;
import app.ralrono.IssueErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailVerificationLauncher implements Function0 {

    public final EmailVerificationViewModel viewModel;

    public EmailVerificationLauncher(EmailVerificationViewModel emailVerificationViewModel) {
        this.viewModel = emailVerificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmailVerificationViewModel emailVerificationViewModel = this.viewModel;
        // The IssueErrorHandler is built from the view model, EmailAuthViewModel.class, and the
        // name and JVM descriptor of emailVerificationExceptionHandler. That descriptor names a
        // method that takes a Throwable and returns void.
        CoroutinesKt.launchWithHandler(emailVerificationViewModel.delegate, null, new IssueEmailCodeCoroutine(emailVerificationViewModel, null), new IssueErrorHandler(1, emailVerificationViewModel, EmailAuthViewModel.class, "emailVerificationExceptionHandler", "emailVerificationExceptionHandler(Ljava/lang/Throwable;)V", 0), null, 9);
        return Unit.INSTANCE;
    }
}
