package app.injection;

import androidx.compose.ui.Modifier;

import app.flow.GoodsScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * One class with two bodies chosen by $switching: 0 renders a BaseActivity screen, and any other
 * value renders the AI fitting banner.
 */
public final class ActivityContentSwitch implements Function2 {
    public final Object $target;
    public final Object $extra;
    public final int $switching;


    /**
     * $arg2 is not kept. $arg and $arg3 must match the chosen branch's types, or the casts throw
     * ClassCastException.
     */
    public ActivityContentSwitch(Object $arg, int $arg2, int $switching, Object $arg3) {
        this.$switching = $switching;
        this.$target = $arg;
        this.$extra = $arg3;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Unlike most wrappers, $changed is not checked here.
        switch (this.$switching) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) $target;
                w2.b_2 content = (w2.b_2) $extra;
                int stable = BaseActivity.$stable;
                baseActivity.renderScreen(content, (j_2) $composer, m2_2.a(1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) $target;
                Modifier modifier = (Modifier) $extra;
                GoodsScreenComponents.aiFittingBanner(m2_2.a(49), modifier, function0, (j_2) $composer);
                return Unit.INSTANCE;
            }
        }
    }
}
