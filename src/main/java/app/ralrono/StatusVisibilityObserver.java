package app.ralrono;

import auth.verification.EmailVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.navigation.ResultEvent;

/** Emits a changed event when the result is true. */
public final class StatusVisibilityObserver implements Function1 {
    public final EmailAuthViewModel viewModel;
    public StatusVisibilityObserver(EmailVerificationViewModel v) {
        this.viewModel = v;
    }
    @Override
    public final Object invoke(Object forwardAll) {
        // A false value does nothing. A non-Boolean argument throws ClassCastException. Each true
        // value emits a fresh Changed event holding null.
        if (((Boolean) forwardAll).booleanValue()) {
            ResultEvent.Changed event = new ResultEvent.Changed(null);
            viewModel.emit(event);
        }
        return Unit.INSTANCE;
    }
}
