/*
 * Restart lambda for SortingGoodsList that keeps the changed flags given at construction, unlike
 * the fixed-1 wrappers beside it. Invoke passes the title, subtitle, click callback and modifier
 * to SortingGoodsList with the Composer that is passed in.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldAction implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * The constructor order (changed, modifier, title, subtitle, onClick) differs from the
     * SortingGoodsList order (title, subtitle, onClick, modifier), and title and subtitle are both
     * String, so a swap compiles silently.
     */
    public TextFieldAction(int changed, Modifier modifier, String title, String subtitle, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit is always set before RecomposeScopeImplKt.updateChangedFlags. For example, changed 6 becomes 7, and 7
        // stays 7.
        SortingGoodsListKt.SortingGoodsList(this.title, this.subtitle, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
