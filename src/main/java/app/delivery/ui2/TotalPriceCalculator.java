/*
 * Computes a total as the selected Option's price times the quantity, reading both Compose states
 * on each invoke.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.dto.Option;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class TotalPriceCalculator implements Function0 {

    public final State option;
    public final MutableState quantity;

    public TotalPriceCalculator(MutableState quantity, MutableState option) {
        this.quantity = quantity;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // The quantity is read as a Number and taken as an int, so a quantity of 3 with a price of
        // 250 gives 750.
        long count = (long) ((Number) this.quantity.getValue()).intValue();
        return ((Option) this.option.getValue()).getPrice() * count;
    }
}
