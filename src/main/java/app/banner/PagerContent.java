/*
 * Restart lambda that re-runs RollingBannerKt.MoreButton with the captured position, count, page
 * callback, enabled flag and Modifier, keeping the caller's changed mask.
 */
package app.banner;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PagerContent implements Function2 {

    public final int count;

    public final boolean enabled;

    public final Modifier modifier;

    public final int changedFlags;

    public final Function0 offset;

    public final int position;

    /**
     * The Function0 onPage is stored in the field offset and passed third, between count and
     * enabled, as in the constructor.
     */
    public PagerContent(int position, int count, Function0 onPage, boolean enabled, Modifier modifier, int changed) {
        this.position = position;
        this.count = count;
        this.offset = onPage;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // changedFlags | 1 adds bit 0 to the stored mask, so a mask of 0 becomes 1 and the restart
        // is forced.
        RollingBannerKt.MoreButton(
                this.position,
                this.count,
                this.offset,
                this.enabled,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
