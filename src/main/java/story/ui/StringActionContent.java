/*
 * Compose callback that calls StoryTooltip with the captured text, click action, modifier and
 * composable content.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class StringActionContent implements Function2 {

    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * Composable lambda passed to StoryTooltip as its fourth argument, after the modifier.
     */
    public final ComposableLambdaImpl state;

    public final int flags;

    public StringActionContent(String text, Function0 onClick, Modifier modifier, ComposableLambdaImpl state, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored flags are ORed with 1 and converted. p0 must be a Composer and p1 an Integer,
        // or the casts above throw.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StoryTooltipKt.StoryTooltip(text, onClick, modifier, state, composer, i);
        return Unit.INSTANCE;
    }
}
