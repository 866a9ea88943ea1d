/*
 * Restart lambda that re-runs CarouselDescriptionHeader with its captured description and
 * modifier, using the composer passed to each invoke.
 */
package app.review2;

import com.meltatec.feature.commerce.domain.entity.goods.CarouselDescription;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda: renders carousel description header
// Params: ($composer: Composer, $changed: Int)

public final class CarouselSectionPreviewContent implements Function2 {
    public final CarouselDescription carouselDescription;
    public final Modifier modifier;

    public CarouselSectionPreviewContent(CarouselDescription carouselDescription, Modifier modifier, int unused) {
        this.carouselDescription = carouselDescription;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The caller's changed flags are read and ignored, and the header always gets
        // updateChangedFlags(1). A changed that is not an Integer throws during the unboxing
        // above.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterGoodsListLayoutKt.CarouselDescriptionHeader(carouselDescription, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
