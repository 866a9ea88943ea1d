/*
 * Stores a SkeletonColumnType, a Modifier and the caller's flag word. Each invoke draws
 * GoodsCardSkeletonKt.GoodsCardSkeletonRow with them and the composer it receives.
 */
package app.flipcard.ui;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SkeletonColumnIndexedContent implements Function2 {
    public final SkeletonColumnType columnType;
    public final Modifier modifier;
    /**
     * Kept from the constructor, unlike in SkeletonColumnContent, whose flags are always built
     * from 1.
     */
    public final int changed;

    public SkeletonColumnIndexedContent(SkeletonColumnType columnType, Modifier modifier, int changed) {
        this.columnType = columnType;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // A stored 2 reaches updateChangedFlags as 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GoodsCardSkeletonKt.GoodsCardSkeletonRow(columnType, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
