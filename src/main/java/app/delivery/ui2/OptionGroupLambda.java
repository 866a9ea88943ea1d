/*
 * Bundles a TelneRaUiState, two lists, an option and a group, a set of ids, a label and six
 * callbacks so that one telneRaScreen call can run again later. invoke needs a Composer first and
 * an Integer second, and always passes the same fixed flag value.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionGroup;

import java.util.List;
import java.util.Set;

import androidx.compose.ui.Modifier;
import gift.TelneRaUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Replays telneRaScreen with the captured state, lists, selection and callbacks.
 */
public final class OptionGroupLambda implements Function2 {
    public final Function0 onClose;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final List selected;
    public final OptionGroup group;
    public final Option option;
    public final Function0 onCancel;
    public final Function1 onToggle;
    public final Function1 onChange;
    public final String label;
    public final TelneRaUiState state;
    public final List items;
    public final Set ids;
    public final Function0 onConfirm;
    /**
     * Parameters are stored in the order telneRaScreen takes them. function1, function12 and
     * function13 become onSelect, onToggle and onChange, and function0, function02 and function03
     * become onConfirm, onCancel and onClose. changedBits is not stored.
     */
    public OptionGroupLambda(TelneRaUiState telneRaUiState, List list, Option option, OptionGroup gruop, List selected, Set set, String str, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int changedBits) {
        this.state = telneRaUiState;
        this.items = list;
        this.option = option;
        this.group = gruop;
        this.selected = selected;
        this.ids = set;
        this.label = str;
        this.onSelect = function1;
        this.onToggle = function12;
        this.onChange = function13;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onClose = function03;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both invoke arguments are cast; a wrong type or a null second argument throws before the
        // screen is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        // The six callbacks go out in two groups, the three single-argument ones and then the
        // three without arguments, followed by modifier, composer and flags.
        GiftOptionsKt.telneRaScreen(
                state,
                items,
                option,
                group,
                selected,
                ids,
                label,
                onSelect,
                onToggle,
                onChange,
                onConfirm,
                onCancel,
                onClose,
                modifier,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
