/*
 * Captures a title, content and label string, a click callback and a modifier. When invoked with a
 * Composer, it draws MarketBadgeShortIcon with them and returns Unit.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledTextContent implements Function2 {
    public final String $title;
    public final String $content;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public TitledTextContent(String title, String content, String label, Function0 onClick, Modifier modifier, int changed) {
        this.$title = title;
        this.$content = content;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The arguments follow the constructor's order: the three strings, then onClick and the
        // modifier, then the composer. The flags are always computed from 1.
        MarketBadgeShortIconKt.MarketBadgeShortIcon(this.$title, this.$content, this.$label, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
