/*
 * One Function2 class serves two composable bodies, chosen by the $switching code fixed at
 * construction. Code 0 draws a BaseActivity screen around a composable lambda. Any other code
 * draws aiFittingBanner with a click callback and a modifier. What $target and $extra hold depends
 * on that code, so both are kept as Object and cast only inside invoke.
 */
package app.injection;

import androidx.compose.ui.Modifier;

import app.flow.GoodsScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityContentSwitch implements Function2 {
    public final Object $target;
    public final Object $extra;
    public final int $switching;


    public ActivityContentSwitch(Object $arg, int $arg2, int $switching, Object $arg3) {
        this.$switching = $switching;
        this.$target = $arg;
        this.$extra = $arg3;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The casts below must match the code. Building with 0 but a $target that is not a
        // BaseActivity, or an $extra that is not a ComposableLambdaImpl, throws ClassCastException
        // only later, on invoke.
        switch (this.$switching) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) $target;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) $extra;
                int stable = BaseActivity.$stable;
                baseActivity.renderScreen(content, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every non-zero code lands here, so $target must be a Function0 and $extra a
            // Modifier.
            default: {
                Function0 function0 = (Function0) $target;
                Modifier modifier = (Modifier) $extra;
                // aiFittingBanner takes the flags first and the composer last, with the modifier
                // before the callback. The flags come from 49, not 1.
                GoodsScreenComponents.aiFittingBanner(RecomposeScopeImplKt.updateChangedFlags(49), modifier, function0, (Composer) $composer);
                return Unit.INSTANCE;
            }
        }
    }
}
