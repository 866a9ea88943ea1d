/*
 * Keeps a modifier and a click callback so that, once handed a Composer, it can draw
 * FiveColumnIconList with them and return Unit. The flags it passes on are always computed from
 * the constant 1, whatever int the constructor received.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconBadgeContent implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;

    public IconBadgeContent(int changed, Modifier modifier, Function0 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second a non-null Integer. A wrong type
        // throws ClassCastException, and a null Integer throws NullPointerException, before
        // anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // render takes the composer and then the flags last, which differs from the constructor's
        // order.
        FiveColumnIconList.render(this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
