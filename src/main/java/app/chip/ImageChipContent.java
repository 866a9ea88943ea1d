/*
 * Captures an ImageChipAction, an ImageChipSize and a Modifier, and on invoke calls
 * ImageChipKt.HorizontalImageChip with them and the supplied Composer, returning Unit.
 */
package app.chip;

import com.meltatec.feature.ably.domain.dto.component.item.ImageChipSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import ui.imagechip.ImageChipAction;

public final class ImageChipContent implements Function2 {
    public final ImageChipAction chipData;
    public final ImageChipSize size;
    public final Modifier modifier;

    public ImageChipContent(ImageChipAction chipData, ImageChipSize size, Modifier modifier, int changed) {
        this.chipData = chipData;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast and getClass only check that the changed argument is a non-null Integer, and
        // its value is not used further; a null throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is built from the constant 1 alone, so every invoke passes the same value
        // whatever the caller's changed argument holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ImageChipKt.HorizontalImageChip(this.chipData, this.size, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
