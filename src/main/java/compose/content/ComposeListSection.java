/*
 * Composable restart callback that captures the arguments of one filterChipRow call and repeats
 * the call when invoked with a Composer and an Integer. The Integer is only cast-checked. The
 * composer and the recomputed changed flags are appended after the captured values.
 */
package compose.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComposeListSection implements Function2 {
    public final int changed;

    /**
     * This class does no null check on the boxed Long selectedId. i is the caller's changed
     * bitmask, kept as changed; the other values are stored under the field names as declared.
     */
    public ComposeListSection(List list, Long l, boolean z, Function0 function0, Function1 function1, Modifier modifier, LazyListState lazyListState, CoroutineScope coroutineScope, int i) {
        this.items = list;
        this.selectedId = l;
        this.enabled = z;
        this.onClick = function0;
        this.onSelect = function1;
        this.modifier = modifier;
        this.insets = lazyListState;
        this.shape = coroutineScope;
        this.changed = i;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // Sets the lowest bit before updateChangedFlags: changed 0 becomes 1, and changed 6
        // becomes 7.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List list = this.items;
        Long l = this.selectedId;
        boolean z = this.enabled;
        Function0 function0 = this.onClick;
        Function1 function1 = this.onSelect;
        Modifier modifier = this.modifier;
        LazyListState lazyListState = this.insets;
        CoroutineScope coroutineScope = this.shape;
        Composer composer2 = composer;
        // The composer and flags go last, after the eight captured values in constructor order;
        // insets carries the LazyListState and shape carries the CoroutineScope.
        SearchComposablesKt.filterChipRow(list, l, z, function0, function1, modifier, lazyListState, coroutineScope, composer2, changedInstance);
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final LazyListState insets;
    public final CoroutineScope shape;
    public final Long selectedId;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
}
