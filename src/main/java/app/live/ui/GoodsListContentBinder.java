/*
 * Stores the inputs of a LiveSectionComposables.LiveStatusSheet call and replays that call with
 * the supplied Composer on each invoke. The inputs are a title, two counts, two lists, two
 * callbacks and a modifier. The constructor takes a flags argument but keeps no field for it, so
 * the replayed changed value can never depend on it.
 */
package app.live.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsListContentBinder implements Function2 {
    public final String title;
    public final int count;
    /**
     * The List references are stored as given, without copying; any change made to these lists
     * elsewhere is visible to later replays.
     */
    public final List items;
    public final int totalCount;
    public final List options;
    public final Function0 onSelect;
    public final Function0 onClear;
    public final Modifier modifier;

    public GoodsListContentBinder(String title, int count, List items, int totalCount, List options, Function0 onSelect, Function0 onClear, Modifier modifier, int flags) {
        this.title = title;
        this.count = count;
        this.items = items;
        this.totalCount = totalCount;
        this.options = options;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second a Number.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always gets 1 here.
        LiveSectionComposables.LiveStatusSheet(this.title, this.count, this.items, this.totalCount, this.options, this.onSelect, this.onClear, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
