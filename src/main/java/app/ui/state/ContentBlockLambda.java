/*
 * Recomposition entry that re-runs ContentBuilder.build with the screen key string, error
 * callback, modifier and composable content captured at construction, passes the composer through,
 * and returns Unit.
 */
package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentBlockLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final Modifier $modifier;
    public final Function1 $onError;
    public final String $screenKey;

    public ContentBlockLambda(String str, Function1 function1, Modifier modifier, ComposableLambdaImpl composableLambda, int i2) {
        this.$screenKey = str;
        this.$onError = function1;
        this.$modifier = modifier;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are always updateChangedFlags(3079), whatever int is passed to invoke or to
        // the constructor; a second argument that is not a Number still throws ClassCastException.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3079);
        ContentBuilder.build(this.$screenKey, this.$onError, this.$modifier, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
