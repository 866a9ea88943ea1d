/*
 * Holds the arguments of one horizontalPager call so that the composable can be run again with the
 * same inputs. On invoke it takes the Composer it is given and rebuilds the change-tracking flags
 * from the stored ones. It then calls PagerLayoutKt.horizontalPager with the captured state,
 * modifier, painter, alignment, scale, alpha and content lambda.
 */
package app.pager;

import androidx.compose.ui.Modifier;
import app.effect.BannerVisibilityEffect;
import androidx.compose.runtime.internal.ComposableLambda;
import app.layout.ColumnScope2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerLayoutInvoker implements Function2 {
    public final float scale;
    public final ComposableLambda colorFilter;
    public final PagerState state;
    public final ColumnScope2 alignment;
    public final Modifier modifier;
    public final float alpha;
    /**
     * Change-tracking bits from the call being replayed; invoke sets bit 0 on them before use.
     */
    public final int changedFlags;
    public final BannerVisibilityEffect painter;
    /**
     * Passed to horizontalPager exactly as stored, with no bit set and no updateChangedFlags step.
     */
    public final int defaultsFlags;

    public PagerLayoutInvoker(PagerState state, Modifier modifier, BannerVisibilityEffect painter, ColumnScope2 alignment, float scale, float alpha, ComposableLambda colorFilter, int changedFlags, int defaultsFlags) {
        this.state = state;
        this.modifier = modifier;
        this.painter = painter;
        this.alignment = alignment;
        this.scale = scale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        int changed;
        composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed argument is unboxed only for its cast and then dropped. The flags
        // used come from the stored value with bit 0 set, so a stored 6 becomes 7 before
        // updateChangedFlags.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PagerLayoutKt.horizontalPager(this.state, this.modifier, this.painter, this.alignment, this.scale, this.alpha, this.colorFilter, composer, changed, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
