/*
 * Keeps a text string and a modifier, and replays LiveSectionComposables.BroadcastTitleSection
 * with them for each Composer passed to invoke.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentBinder implements Function2 {
    public final String text;
    public final Modifier modifier;

    /**
     * flags is accepted but not stored.
     */
    public TextContentBinder(String text, Modifier modifier, int flags) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always updateChangedFlags(1); neither the constructor's flags nor changedArg alter it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveSectionComposables.BroadcastTitleSection(this.text, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
