/*
 * One-argument callback that, given true, emits through the captured TextScanner a ResultEvent
 * carrying the one-entry map isFail to true. Given false, it emits nothing.
 */
package app.textscan;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import app.navigation.ResultEvent;

public final class FailureFlagHandler implements Function1 {
    public final TextScanner $viewModel;

    public FailureFlagHandler(TextScanner textScanner) {
        this.$viewModel = textScanner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Boolean throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            this.$viewModel.emit(new ResultEvent(MapsKt.mapOf(TuplesKt.to("isFail", Boolean.TRUE))));
        }
        return Unit.INSTANCE;
    }
}
