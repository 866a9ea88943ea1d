package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Renders MarketBadgeShortIcon from three captured strings, a click handler and a modifier.
 */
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
        // changedArg must be a non-null Integer. Its value is ignored.
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags and modifier come before the three strings here, unlike the constructor's
        // order.
        MarketBadgeShortIconKt.MarketBadgeShortIcon(m2_2.a(1), this.$modifier, this.$title, this.$content, this.$label, this.$onClick, composer);
        return Unit.INSTANCE;
    }
}
