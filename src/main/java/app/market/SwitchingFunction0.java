/*
 * Packs three unrelated no-argument actions into one class and picks the branch by kind on every
 * call. Target must therefore hold the type that branch casts to: a State holding a Number, a
 * Function1, or an EmailVerificationViewModel. A mismatch throws ClassCastException.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

import app.coroutine.CoroutinesKt;
import app.ralrono.EmailAuthViewModel;
import app.ralrono.IssueEmailCodeCoroutine;
import app.ralrono.IssueErrorHandler;

import auth.verification.EmailVerificationViewModel;

// kind selects the action: 0 reads an int state, 1 resets a callback to 0, otherwise issues an email code.
public final class SwitchingFunction0 implements Function0 { public final int kind; public final Object target;
    public SwitchingFunction0(Object obj, int i) {
        kind = i;
        target = obj;
    }
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, such as 2 or 7, falls through to the email-code branch.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((Number) ((State) this.target).getValue()).intValue());
            case 1:
                ((Function1) this.target).invoke(0);
                return Unit.INSTANCE;
            default:
                EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) this.target;
                // Builds an IssueEmailCodeCoroutine for this view model and an IssueErrorHandler
                // naming its emailVerificationExceptionHandler. It then hands both, with the view
                // model's lifecycleScope, to CoroutinesKt.launchWithHandler$default.
                CoroutinesKt.launchWithHandler$default(emailVerificationViewModel.lifecycleScope, null, new IssueEmailCodeCoroutine(emailVerificationViewModel, null), new IssueErrorHandler(1, emailVerificationViewModel, EmailAuthViewModel.class, "emailVerificationExceptionHandler", "emailVerificationExceptionHandler(Ljava/lang/Throwable;)V", 0), null, 9);
                return Unit.INSTANCE;
        }
    }
}
