/*
 * Captures four strings (title, subtitle, caption and highlights), a click callback and a
 * modifier. When invoked with a Composer, it draws SearchBadgeShortIcon with them in the same
 * order and returns Unit.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextBlockContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $caption;
    public final String $highlights;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public TextBlockContent(String title, String subtitle, String caption, String highlights, Function0 onClick, Modifier modifier, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$highlights = highlights;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always computed from 1, whatever int the constructor received.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The four strings go in constructor order, so a change to one position here must match
        // SearchBadgeShortIcon's parameter order. The callback, the modifier, the composer and the
        // flags follow.
        SearchBadgeShortIconKt.SearchBadgeShortIcon(this.$title, this.$subtitle, this.$caption, this.$highlights, this.$onClick, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
