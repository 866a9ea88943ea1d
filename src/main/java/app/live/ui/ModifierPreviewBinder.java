/*
 * Keeps a modifier and replays RegisteredGoodsComposables.IntroHeader with it for each Composer
 * supplied to invoke.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierPreviewBinder implements Function2 {
    public final Modifier modifier;

    /**
     * flags is accepted but not kept.
     */
    public ModifierPreviewBinder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A fixed 1 goes through updateChangedFlags; neither the constructor's flags nor
        // changedArg changes it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RegisteredGoodsComposables.IntroHeader(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
