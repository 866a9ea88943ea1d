package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o2.Composer;
import o2.m2_2;
import w2.b_2;

/**
 * Re-invokes ContentBuilder.build with the captured screen key, error callback, modifier and
 * content, so the block can run again with a fresh Composer.
 */
public final class ContentBlockLambda implements Function2 {
    public final b_2 $content;
    public final Modifier $modifier;
    public final Function1 $onError;
    public final String $screenKey;

    public ContentBlockLambda(String str, Function1 function1, Modifier modifier, b_2 composableLambda, int i2) {
        this.$screenKey = str;
        this.$onError = function1;
        this.$modifier = modifier;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags come from the fixed 3079, not from the incoming int. That int is still unboxed, so
        // a non-Number throws ClassCastException.
        int iUpdateChangedFlags = m2_2.a(3079);
        ContentBuilder.build(this.$screenKey, this.$onError, this.$modifier, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
