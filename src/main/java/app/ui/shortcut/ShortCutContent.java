package app.ui.shortcut;

import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.runtime.ChangedFlags;
import app.compose.runtime.Composer;

/**
 * Replays TwoColFeaturedShortCutItem for one shortcut, with a no-argument click action captured at
 * creation.
 */
public final class ShortCutContent implements Function2 {

    public final FeaturedShortCut shortCut;
    public final Function0 onClick;
    public final d_2 modifier;

    public ShortCutContent(FeaturedShortCut shortCut, Function0 onClick, d_2 modifier, int i) {
        this.shortCut = shortCut;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        FeaturedShortCutComposables.TwoColFeaturedShortCutItem(this.shortCut, this.onClick, this.modifier, (Composer) obj, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
