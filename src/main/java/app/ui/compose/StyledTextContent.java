/*
 * Recomposition callback that calls TabItemBadgeKt.StyledText again with the text, four callbacks
 * and modifier captured at construction, plus the composer it receives.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StyledTextContent implements Function2 {
    public final String text;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Modifier modifier;
    public final Function0 fourthCallback;
    /**
     * Changed and defaults are bit flags kept from the original call; defaults is passed back
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public StyledTextContent(String text, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Modifier modifier, Function0 fourthCallback, int changed, int defaults) {
        this.text = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.modifier = modifier;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        // Sets the lowest bit before updateChangedFlags: changed 6 becomes 7, while an odd value
        // such as 5 stays 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        TabItemBadgeKt.StyledText(this.text, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, this.fourthCallback, (Composer) composer, a, this.defaults);
        return Unit.INSTANCE;
    }
}
