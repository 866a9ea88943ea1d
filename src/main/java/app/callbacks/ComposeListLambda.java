/*
 * Compose content callback that draws PhotoMosaicScreenKt.PhotoThumbnailRow from captured photos,
 * previews, selected index, click and action handlers and a modifier.
 */
package app.callbacks;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeListLambda implements Function2 {

    public final List photos;

    public final List previews;

    /**
     * Captured as a plain int, so a later change of selection is only seen by a newly built
     * instance.
     */
    public final int selectedIndex;

    public final Function1 onItemClick;

    public final Function1 onItemAction;

    public final Modifier modifier;

    public ComposeListLambda(List photos, List previews, int selectedIndex, Function1 onItemClick, Function1 onItemAction, Modifier modifier, int changed) {
        this.photos = photos;
        this.previews = previews;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The forwarded flags are updateChangedFlags(1), fixed no matter what changedArg holds,
        // though changedArg must still be a Number.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // photos and previews are passed on as the same List references held in the fields.
        PhotoMosaicScreenKt.PhotoThumbnailRow(this.photos, this.previews, this.selectedIndex, this.onItemClick, this.onItemAction, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
