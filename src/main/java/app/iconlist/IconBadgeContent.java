package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Renders FiveColumnIconList with the captured modifier and click handler.
 */
public final class IconBadgeContent implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;

    public IconBadgeContent(int changed, Modifier modifier, Function0 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer. Its value is ignored.
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // render takes the flags first and the composer last, which differs from the constructor's
        // order.
        FiveColumnIconList.render(m2_2.a(1), this.$modifier, this.$onClick, composer);
        return Unit.INSTANCE;
    }
}
