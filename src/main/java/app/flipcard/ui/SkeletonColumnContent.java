/*
 * Stores a SkeletonColumnType and a Modifier. Each invoke draws
 * GoodsCardSkeletonKt.GoodsCardSkeleton with them, the composer it receives, flags from
 * updateChangedFlags(1) and a fixed 0.
 */
package app.flipcard.ui;

import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SkeletonColumnContent implements Function2 {
    /**
     * Only forwarded; nothing here branches on which column type it is.
     */
    public final SkeletonColumnType columnType;
    public final Modifier modifier;

    public SkeletonColumnContent(SkeletonColumnType columnType, Modifier modifier, int i) {
        this.columnType = columnType;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Calls the single skeleton, not GoodsCardSkeletonRow as SkeletonColumnIndexedContent
        // does.
        GoodsCardSkeletonKt.GoodsCardSkeleton(columnType, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
