/*
 * Captures all nineteen arguments of one OptionGroupListKt.OptionGroupList call together with two
 * changed words, and on each invoke calls OptionGroupList again with them and the Composer it
 * receives. The captured lists, set and callbacks are handed on as stored references; invoke only
 * reads the fields and reassigns none of them.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionGroup;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pelnevio.SyroLixActions;
import app.fastdelivery.FastDeliveryActions;
import syrolix.SyroLixViewModel;
import app.offer.tracking.OptionItem;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionGroupSectionLambda implements Function2 {

    public final List options;

    public final Option itemTheme;

    public final OptionGroup optionGroupData;

    public final OptionItem colors;

    public final FastDeliveryActions tracking;

    public final SyroLixViewModel viewModel;

    public final SyroLixActions wishCallback;

    public final List selectedOptions;

    public final Set expandedGroups;

    public final boolean enabled;

    public final boolean expanded;

    public final boolean showPrice;

    public final Function1 onSelect;

    public final Function1 onExpand;

    public final Function1 onRemove;

    public final Modifier modifier;

    public final Function0 onClose;

    public final Function1 onConfirm;

    public final boolean visible;

    /**
     * First changed word; it alone gets bit 0 set before updateChangedFlags.
     */
    public final int changed;

    /**
     * Second changed word, sent to updateChangedFlags as stored, with no bit added.
     */
    public final int changed1;

    /**
     * Twenty-one parameters in OptionGroupList's order, followed by the two words. The booleans
     * enabled, expanded and showPrice share a type, as do the Function1 callbacks onSelect,
     * onExpand, onRemove and onConfirm, so a swap among them compiles but wires the wrong value.
     */
    public OptionGroupSectionLambda(List options, Option itemTheme, OptionGroup optionGroupData, OptionItem colors, FastDeliveryActions tracking, SyroLixViewModel viewModel, SyroLixActions wishCallback, List selectedOptions, Set expandedGroups, boolean enabled, boolean expanded, boolean showPrice, Function1 onSelect, Function1 onExpand, Function1 onRemove, Modifier modifier, Function0 onClose, Function1 onConfirm, boolean visible, int changed, int changed1) {
        this.options = options;
        this.itemTheme = itemTheme;
        this.optionGroupData = optionGroupData;
        this.colors = colors;
        this.tracking = tracking;
        this.viewModel = viewModel;
        this.wishCallback = wishCallback;
        this.selectedOptions = selectedOptions;
        this.expandedGroups = expandedGroups;
        this.enabled = enabled;
        this.expanded = expanded;
        this.showPrice = showPrice;
        this.onSelect = onSelect;
        this.onExpand = onExpand;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.visible = visible;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The first argument must be an Composer and the second a non-null Integer, or the casts throw.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // With changed 0 and changed1 0, updateChangedFlags receives 1 for the first word and 0
        // for the second. Both results follow the composer, first word first.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        List list = this.selectedOptions;
        Set set = this.expandedGroups;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        boolean showPrice = this.showPrice;
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onExpand;
        Function1 function13 = this.onRemove;
        Modifier modifier = this.modifier;
        Function0 function0 = this.onClose;
        Function1 function14 = this.onConfirm;
        boolean visible = this.visible;
        // Ends with the composer, then both flag words and no defaults word, matching the two-word
        // layout built above.
        OptionGroupListKt.OptionGroupList(this.options, this.itemTheme, this.optionGroupData, this.colors, this.tracking, this.viewModel, this.wishCallback, list, set, enabled, expanded, showPrice, function1, function12, function13, modifier, function0, function14, visible, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
