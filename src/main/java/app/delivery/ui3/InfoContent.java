/*
 * Replays RollingTextKt.RollingPriceText when the Compose runtime invokes it with a Composer. An
 * AnnotatedText, a boolean, a long, a TextStyle, a Modifier and the changed flags are captured
 * once and passed back unchanged, so each replay renders the same text.
 */
package app.delivery.ui3;

import text.AnnotatedText;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class InfoContent implements Function2 {
    public final boolean getRemainingEpoxyControllerVisibility;
    /**
     * A primitive long, so it can never be null; it is the third argument to RollingPriceText.
     */
    public final long initProductOptions;
    public final Modifier isRestockableBadgeState;
    public final TextStyle isRestockableBadgeView;
    public final AnnotatedText mainColor;
    public final int changedFlags;

    /**
     * Parameter order is the order RollingPriceText receives the values, starting with the
     * AnnotatedText stored in mainColor.
     */
    public InfoContent(AnnotatedText mainColor, boolean getRemainingEpoxyControllerVisibility, long initProductOptions, TextStyle isRestockableBadgeView, Modifier isRestockableBadgeState, int changedFlags) {
        this.mainColor = mainColor;
        this.getRemainingEpoxyControllerVisibility = getRemainingEpoxyControllerVisibility;
        this.initProductOptions = initProductOptions;
        this.isRestockableBadgeView = isRestockableBadgeView;
        this.isRestockableBadgeState = isRestockableBadgeState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed value supplied to invoke is ignored. The stored flags with the lowest
        // (force) bit set go through updateChangedFlags as the last argument.
        RollingTextKt.RollingPriceText(this.mainColor, this.getRemainingEpoxyControllerVisibility, this.initProductOptions, this.isRestockableBadgeView, this.isRestockableBadgeState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
