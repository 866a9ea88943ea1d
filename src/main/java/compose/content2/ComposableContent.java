/*
 * Kotlin Function2 that re-runs FilterComponents.BottomButtons with the title, subtitle, icon and
 * action lambdas, the modifier and the button style captured at construction. Each call takes the
 * Composer from its first argument. The second argument is unboxed, which throws on null, but its
 * value is not used.
 */
package compose.content2;

import app.ui.button.PrimaryButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableContent implements Function2 {
    public final Function0 titleContent;
    public final Function0 subtitleContent;
    public final Function0 iconContent;
    public final Function0 actionContent;
    public final Modifier modifier;
    public final PrimaryButtonStyle theme;

    public ComposableContent(Function0 titleContent, Function0 subtitleContent, Function0 iconContent1, Function0 actionContent, Modifier modifier1, PrimaryButtonStyle theme, int changed) {
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.iconContent = iconContent1;
        this.actionContent = actionContent;
        this.modifier = modifier1;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // The flags passed on always come from RecomposeScopeImplKt.updateChangedFlags(24577), whatever flagsObj holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        // The captured values go in the same order the constructor received them, followed by the
        // composer and the recomputed flags.
        FilterComponents.BottomButtons(this.titleContent, this.subtitleContent, this.iconContent, this.actionContent, this.modifier, this.theme, composer, updatedFlags);
        // Unit is the Kotlin value for a call with no result.
        return Unit.INSTANCE;
    }
}
