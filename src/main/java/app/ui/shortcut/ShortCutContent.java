/*
 * Compose restart lambda. When the composer calls it, it redraws one two-column featured shortcut
 * item with the captured shortcut, click handler and modifier.
 */
package app.ui.shortcut;

import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ShortCutContent implements Function2 {

    public final FeaturedShortCut shortCut;
    public final Function0 onClick;
    public final Modifier modifier;

    public ShortCutContent(FeaturedShortCut shortCut, Function0 onClick, Modifier modifier, int i) {
        this.shortCut = shortCut;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Uses fixed flags of 1, not any captured value. The second argument is only null-checked,
        // and the composer comes from the first.
        FeaturedShortCutComposables.TwoColFeaturedShortCutItem(this.shortCut, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
