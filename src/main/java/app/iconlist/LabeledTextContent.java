/*
 * Captures two strings, a click callback and a modifier, and when invoked with a Composer draws
 * MarketSmallBadgeShortIcon with them. It returns Unit and sends flags computed from 1.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledTextContent implements Function2 {
    public final String $line1;
    public final String $line2;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The constructor takes the modifier before the two lines. MarketSmallBadgeShortIcon wants the
     * modifier last, after onClick.
     */
    public LabeledTextContent(int changed, Modifier modifier, String line1, String line2, Function0 onClick) {
        this.$line1 = line1;
        this.$line2 = line2;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order is line1, line2, onClick, modifier, then the composer and the flags.
        // Swapping the two strings would swap what the badge shows.
        MarketSmallBadgeShortIconKt.MarketSmallBadgeShortIcon(this.$line1, this.$line2, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
