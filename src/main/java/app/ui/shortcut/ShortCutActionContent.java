/*
 * Compose restart lambda. When the composer calls it, it redraws one long featured shortcut with
 * the captured shortcut and click handler.
 */
package app.ui.shortcut;

import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ShortCutActionContent implements Function2 {

    public final FeaturedShortCut shortCut;
    public final Function0 onClick;

    public ShortCutActionContent(FeaturedShortCut shortCut, Function0 onClick, int i) {
        this.shortCut = shortCut;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Uses fixed flags of 1, and no modifier is passed. The composer comes from the first
        // argument.
        FeaturedShortCutComposables.LongFeaturedShortCut(this.shortCut, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
