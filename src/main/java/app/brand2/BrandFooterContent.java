/*
 * Re-runs BrandWithImageLayout.BrandWithImageItem with the brand, content and modifier fixed at
 * construction, passing on the Composer it receives. The second argument is unboxed and discarded,
 * and the flag word is rebuilt from the constant 1 on every call.
 */
package app.brand2;

import com.meltatec.feature.ably.domain.entity.brand.BrandCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for a brand item with image. */
public final class BrandFooterContent implements Function2 {
    public final BrandCore brand;
    public final Function0 content;
    public final Modifier modifier;

    /**
     * The trailing int is not stored, so it never reaches the flag word computed in invoke.
     */
    public BrandFooterContent(BrandCore brand, Function0 content, Modifier m, int flags) {
        this.brand = brand;
        this.content = content;
        this.modifier = m;
    }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is drawn.
        Composer $dc = ((Composer) $composer);
        ((Number) (applier)).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BrandWithImageLayout.BrandWithImageItem(brand, content, modifier, $dc, flags);
        return Unit.INSTANCE;
    }
}
