/*
 * Recomposition entry that re-runs ContentBuilder.buildDefault with the update and reset
 * callbacks, modifier and composable content captured at construction, plus flags derived from the
 * stored $force. The composer from invoke is passed through, and its accompanying int is unboxed
 * and discarded. The call returns Unit.
 */
package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentWithDefaultLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final int $force;
    public final Modifier $modifier;
    public final Function0 $onReset;
    public final Function1 $onUpdate;

    public ContentWithDefaultLambda(Function1 function1, Function0 function0, Modifier modifier, ComposableLambdaImpl composableLambda, int i2) {
        this.$onUpdate = function1;
        this.$onReset = function0;
        this.$modifier = modifier;
        this.$content = composableLambda;
        // The trailing constructor int is kept as $force, so each redraw reuses the caller's flags
        // rather than a constant.
        this.$force = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is always set on top of $force before RecomposeScopeImplKt.updateChangedFlags. For example, a $force of 6 is
        // passed in as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$force | 1);
        // Arguments go in constructor order, followed by the composer and the flags.
        ContentBuilder.buildDefault(this.$onUpdate, this.$onReset, this.$modifier, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
