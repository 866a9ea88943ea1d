/*
 * Bundles the twelve arguments of GoodsSelectKt.GoodsSelectSearchContent, from the sheet scope and
 * search state through the selection sets and callbacks to the image picker switch, and replays
 * that call each time it is invoked with a Composer. The Integer argument to invoke is unboxed
 * only through its cast; its value does not affect the call.
 */
package app.goods.ui;

import java.util.Set;

import app.channel2.AnalyticsTracker;
import app.search.SearchGoodsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BottomSheetScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListLambda implements Function2 {
    public final BottomSheetScope $backStackState;
    public final int $changed;
    public final SearchGoodsState $goods;
    /**
     * One of two Set<String> fields; the constructor takes selectedIds before selectedImages, and
     * since both share a type, swapping them compiles without error.
     */
    public final Set<String> $selectedIds;
    public final Function0<Unit> $onCancel;
    public final boolean $showImagePicker;
    public final Set<String> $selectedImages;
    public final Function1<? super String, Unit> $onSelect;
    public final Function0<Unit> $onLoadMore;
    /**
     * Receives a whole Set of strings at once, unlike onSelect and onFilterChange, which each take
     * a single String.
     */
    public final Function1<? super Set<String>, Unit> $onConfirm;
    public final Function1<? super String, Unit> $onFilterChange;
    public final Function0<Unit> $onDismiss;
    public final AnalyticsTracker $themeTracker;

    /**
     * The constructor order differs from the field declaration order; invoke passes the values in
     * this constructor order.
     */
    public ListLambda(BottomSheetScope backStackState, SearchGoodsState goods, Function0<Unit> onCancel, AnalyticsTracker themeTracker, Set<String> selectedIds, Set<String> selectedImages, Function0<Unit> onLoadMore, Function1<? super String, Unit> onSelect, Function1<? super String, Unit> onFilterChange, Function0<Unit> onDismiss, Function1<? super Set<String>, Unit> onConfirm, boolean showImagePicker, int changed) {
        this.$backStackState = backStackState;
        this.$goods = goods;
        this.$onCancel = onCancel;
        this.$themeTracker = themeTracker;
        this.$selectedIds = selectedIds;
        this.$selectedImages = selectedImages;
        this.$onLoadMore = onLoadMore;
        this.$onSelect = onSelect;
        this.$onFilterChange = onFilterChange;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$showImagePicker = showImagePicker;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Computed before the call: $changed with bit 0 set, so 8 becomes 9, then mapped by
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        GoodsSelectKt.GoodsSelectSearchContent(
            this.$backStackState,
            this.$goods,
            this.$onCancel,
            this.$themeTracker,
            this.$selectedIds,
            this.$selectedImages,
            this.$onLoadMore,
            this.$onSelect,
            this.$onFilterChange,
            this.$onDismiss,
            this.$onConfirm,
            this.$showImagePicker,
            composer,
            updateChangedFlags);
        return Unit.INSTANCE;
    }
}
