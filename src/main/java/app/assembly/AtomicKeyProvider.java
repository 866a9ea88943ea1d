/*
 * Starts a tracing span on the captured provider, named after the screen name currently held by
 * the view model's screen-name flow, and returns whatever startSpan returns.
 */
package app.assembly;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.tracing.SpanProvider;

public final class AtomicKeyProvider implements Function0 {
    public final SpanProvider signal;
    public final ComponentScreenViewModel this$0;

    public AtomicKeyProvider(SpanProvider spanProvider, ComponentScreenViewModel componentScreenViewModel) {
        this.signal = spanProvider;
        this.this$0 = componentScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value = this.this$0.getScreenNameFlow().getValue();
        // A blank name, such as "  ", becomes null here and is then replaced by AtomicUndefined.
        String str = (String) (StringsKt.isBlank((CharSequence) value) ? null : value);
        if (str == null) {
            str = "AtomicUndefined";
        }
        return this.signal.startSpan(str);
    }
}
