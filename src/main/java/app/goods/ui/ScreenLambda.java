/*
 * Captures all nineteen non-Composer arguments of GoodsSheetsKt.showTaggedGoodsSheet, covering the
 * GoodsAction value, the product list, search state, selection set, many event callbacks and a
 * modifier, and replays that call each time it is invoked with a Composer. Apart from the flags
 * nothing is computed here, and every field goes straight to the callee in constructor order. The
 * changed constructor argument is not stored, so the flags never depend on the caller.
 */
package app.goods.ui;

import java.util.List;
import java.util.Set;

import androidx.compose.ui.Modifier;

import app.channel2.AnalyticsTracker;
import app.filter.sync.GoodsAction;
import app.search.SearchGoodsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
    public final List $productsForDisplay;
    public final SearchGoodsState $goods;
    /**
     * Passed as the callee's first argument, ahead of the product list.
     */
    public final GoodsAction $goodsViewModel;
    public final Set<String> $selectedIds;
    public final Function1<? super String, Unit> $onSelect;
    public final Function0<Unit> $onLoadMore;
    public final Function1<? super Set<String>, Unit> $onConfirm;
    public final Function1<? super String, Unit> $onFilterChange;
    public final Function0<Unit> $onDismiss;
    public final Function1<? super String, Unit> $onSearchChange;
    /**
     * A Function0 like the other no-argument callbacks; it is forwarded between onSearchChange and
     * onChangeGoodsClick, so its position must match the callee's signature.
     */
    public final Function0<Unit> $retryMessage;
    public final Function0<Unit> $onChangeGoodsClick;
    /**
     * onDelete takes a String, while onDeleteAction and onDeleteAll take nothing; the three are
     * separate callbacks and must not be mixed up when building an instance.
     */
    public final Function1<? super String, Unit> $onDelete;
    public final Function0<Unit> $onDeleteAction;
    public final Function0<Unit> $onDeleteAll;
    public final Function0<Unit> $onClose;
    public final Function0<Unit> $onCancel;
    public final AnalyticsTracker $themeTracker;
    public final Modifier $modifier;

    /**
     * Twenty parameters, many sharing types such as Function0 or Function1 of String, so a
     * misordered call site still compiles; changed comes last and is discarded.
     */
    public ScreenLambda(GoodsAction goodsViewModel, List productsForDisplay, SearchGoodsState goods, Function0<Unit> onCancel, AnalyticsTracker themeTracker, Set<String> selectedIds, Function0<Unit> onLoadMore, Function1<? super String, Unit> onSelect, Function1<? super String, Unit> onFilterChange, Function0<Unit> onDismiss, Function1<? super Set<String>, Unit> onConfirm, Function1<? super String, Unit> onSearchChange, Function0<Unit> retryMessage, Function0<Unit> onChangeGoodsClick, Function1<? super String, Unit> onDelete, Function0<Unit> onDeleteAction, Function0<Unit> onDeleteAll, Function0<Unit> onClose, Modifier modifier, int changed) {
        this.$goodsViewModel = goodsViewModel;
        this.$productsForDisplay = productsForDisplay;
        this.$goods = goods;
        this.$onCancel = onCancel;
        this.$themeTracker = themeTracker;
        this.$selectedIds = selectedIds;
        this.$onLoadMore = onLoadMore;
        this.$onSelect = onSelect;
        this.$onFilterChange = onFilterChange;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onSearchChange = onSearchChange;
        this.$retryMessage = retryMessage;
        this.$onChangeGoodsClick = onChangeGoodsClick;
        this.$onDelete = onDelete;
        this.$onDeleteAction = onDeleteAction;
        this.$onDeleteAll = onDeleteAll;
        this.$onClose = onClose;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags input is the constant 513, which sets bits 9 and 0 (512 + 1), and no stored
        // value feeds into it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(513);
        GoodsSheetsKt.showTaggedGoodsSheet(
            this.$goodsViewModel,
            this.$productsForDisplay,
            this.$goods,
            this.$onCancel,
            this.$themeTracker,
            this.$selectedIds,
            this.$onLoadMore,
            this.$onSelect,
            this.$onFilterChange,
            this.$onDismiss,
            this.$onConfirm,
            this.$onSearchChange,
            this.$retryMessage,
            this.$onChangeGoodsClick,
            this.$onDelete,
            this.$onDeleteAction,
            this.$onDeleteAll,
            this.$onClose,
            this.$modifier,
            composer,
            updateChangedFlags);
        return Unit.INSTANCE;
    }
}
