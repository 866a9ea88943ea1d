/*
 * Captures the arguments of one SelectOptionLayout call and replays it when Compose invokes the
 * lambda with a Composer and an Integer. The arguments cover the delivery type, loading and
 * availability flags, option data, selection sets and four single-argument callbacks. Both flag
 * words are run through updateChangedFlags before the call; nothing else is computed.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionGroup;
import com.meltatec.feature.commerce.domain.dto.DeliveryType;

import java.util.List;
import java.util.Set;

import androidx.compose.ui.Modifier;
import app.fastdelivery.FastDeliveryActions;
import app.offer.tracking.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryOptionSheetLambda implements Function2 {

    public final DeliveryType deliveryType;
    public final boolean isEnabled;
    public final Set expandedIds;
    public final Modifier modifier;
    public final List extras;
    /**
     * onSelect, onDismiss, onConfirm and onChange are all single-argument callbacks; their
     * argument types are not fixed by these raw Function1 fields.
     */
    public final Function1 onSelect;
    public final Option selectedOption;
    public final SyroLixViewModel actions;
    public final FastDeliveryActions uiState;
    public final List tags;
    public final boolean isLoading;
    public final List items;

    public final OptionItem content;
    public final OptionGroup optionGroup;
    public final SyroLixActions callbacks;
    public final Function1 onChange;
    public final boolean isAvailable;
    public final int changedBits;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final boolean showConfirm;
    public final String title;

    /**
     * Parameters are stored under the same names and forwarded to SelectOptionLayout in exactly
     * this order, so the constructor and the call line up slot for slot.
     */
    public DeliveryOptionSheetLambda(DeliveryType deliveryType, boolean isEnabled, boolean isLoading, boolean isAvailable, FastDeliveryActions uiState, SyroLixViewModel actions, OptionItem content, SyroLixActions callbacks, List items, Option selectedOption, OptionGroup optionGroup, boolean showConfirm, List tags, List extras, Set expandedIds, String title, Function1 onSelect, Function1 onDismiss, Function1 onConfirm, Function1 onChange, Modifier modifier, int changedBits,int defaultBits) {
        this.deliveryType = deliveryType;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isAvailable = isAvailable;
        this.uiState = uiState;
        this.actions = actions;
        this.content = content;
        this.callbacks = callbacks;
        this.items = items;
        this.selectedOption = selectedOption;
        this.optionGroup = optionGroup;
        this.showConfirm = showConfirm;
        this.tags = tags;
        this.extras = extras;
        this.expandedIds = expandedIds;
        this.title = title;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Declared after the constructor but assigned in it like the other final fields, as Java
     * allows for blank finals.
     */
    public final int defaultBits;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A cast failure or a null second argument throws before any layout call is made.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits gets its lowest bit set first, so 2 becomes 3; defaultBits below is
        // converted without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);

        // Composer and the two converted flag words come last, changed flags before default flags.
        BuyOptionScreenKt.SelectOptionLayout(
                deliveryType,
                isEnabled,
                isLoading,
                isAvailable,
                uiState,
                actions,
                content,
                callbacks,
                items,
                selectedOption,
                optionGroup,
                showConfirm,
                tags,
                extras,
                expandedIds,
                title,
                onSelect,
                onDismiss,
                onConfirm,
                onChange,
                modifier,
                composer,
                updateChangedFlags,
                updateChangedFlags2
        );
        return Unit.INSTANCE;
    }
}
