package app.ralrono;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.navigation.ResultEvent;

/** Closes the screen (a ResultEvent holding null) when the result is true. */
public final class StatusVisibilityObserver implements Function1 {
    public final EmailAuthViewModel viewModel;
    public StatusVisibilityObserver(EmailAuthViewModel v) {
        this.viewModel = v;
    }
    @Override
    public final Object invoke(Object forwardAll) {
        // A false value does nothing. A non-Boolean argument throws ClassCastException. Each true
        // value emits a fresh ResultEvent holding null, which closes the screen.
        if (((Boolean) forwardAll).booleanValue()) {
            ResultEvent event = new ResultEvent(null);
            viewModel.emit(event);
        }
        return Unit.INSTANCE;
    }
}
