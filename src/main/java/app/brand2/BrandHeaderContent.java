/*
 * Calls BrandListLayout.BrandListItem again with the brand, title, content and modifier held in
 * its fields, forwarding the Composer it receives. Unlike a fixed flag value, the flags kept from
 * construction feed every rerun.
 */
package app.brand2;

import com.meltatec.feature.ably.domain.entity.brand.BrandCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for a brand list item. */
public final class BrandHeaderContent implements Function2 {
    public final BrandCore brand;
    public final String title;
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    public BrandHeaderContent(BrandCore brand, String title, Function0 content, Modifier m, int flags) {
        this.brand = brand;
        this.title = title;
        this.content = content;
        this.modifier = m;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        Composer $dc = ((Composer) $composer);
        ((Number) (applier)).intValue();
        // ORing in 1 sets the low bit before updateChangedFlags adjusts the word. For example,
        // stored flags 6 become 7 on the way in, while the second argument plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BrandListLayout.BrandListItem(brand, title, content, modifier, $dc, flags);
        return Unit.INSTANCE;
    }
}
