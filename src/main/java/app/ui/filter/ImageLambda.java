/*
 * Draws one multi-checkbox item image by passing the captured MultiCheckboxItemImage and modifier
 * to CheckboxComposables.drawItemImage each time Compose invokes it with a Composer, returning
 * Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItemImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final MultiCheckboxItemImage image;
    public final Modifier modifier;

    public ImageLambda(MultiCheckboxItemImage multiCheckboxItemImage, Modifier modifier, int i) {
        this.image = multiCheckboxItemImage;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Same call as in ItemImageLambda and ThumbnailLambda, so given the same image and
        // modifier all three draw alike.
        CheckboxComposables.drawItemImage(this.image, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
