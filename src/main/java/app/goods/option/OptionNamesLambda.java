/*
 * Reads the currently selected Option from a Compose state holder and returns its option names. It
 * reads the state again on every call, so the result follows the current selection.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class OptionNamesLambda implements Function0 {

    public final State selectedOption;

    /**
     * The constructor accepts a MutableState but keeps it as a read-only State, because only
     * getValue is used.
     */
    public OptionNamesLambda(MutableState selectedOption) {
        this.selectedOption = selectedOption;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null state value throws NullPointerException at getOptionNames, and a non-Option value
        // throws ClassCastException.
        return ((Option) this.selectedOption.getValue()).getOptionNames();
    }
}
