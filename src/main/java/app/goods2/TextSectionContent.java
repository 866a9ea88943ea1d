/*
 * Composable lambda that renders a header from a count, a text, a click callback and a modifier.
 */
package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextSectionContent implements Function2 {

    public final String text;

    public final int count;

    public final Function0 onClick;

    public final Modifier modifier;

    public TextSectionContent(int count, int changed, Modifier modifier, String text, Function0 onClick) {
        this.text = text;
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Header takes the flags second and the Composer last, unlike the other calls here; the
        // flags are the fixed 1, and callers must match the constructor order count, changed,
        // modifier, text, onClick.
        GoodsCarouselComponents.Header(this.count, RecomposeScopeImplKt.updateChangedFlags(1), this.modifier, this.text, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
