/*
 * Captures a modifier and a content callback. When invoked with a Composer, it renders
 * FilterComposablesKt.FilterHeader from them and returns Unit.
 */
package app.ranking.filter2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final Function0 content;
    public final Modifier modifier;

    public ContentLambda(int changed, Modifier modifier, Function0 content) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The modifier comes before the content both in the constructor and in FilterHeader's
        // parameters. The composer and the value of updateChangedFlags(1) follow them.
        FilterComposablesKt.FilterHeader(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
