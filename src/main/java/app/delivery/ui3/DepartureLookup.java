package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class DepartureLookup implements Function0 {
    public final int $kind;
    public final Object $this_itemsIndexed;

    /**
     * The target must match the kind: a List for 0 and a State otherwise, or the cast in invoke
     * throws.
     */
    public DepartureLookup(Object target, int kind) {
        this.$kind = kind;
        this.$this_itemsIndexed = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 holds a list and yields its size; any other kind holds a state with a departure.
        switch ($kind) {
            case 0 -> {
                return ((List) this.$this_itemsIndexed).size();
            }
            default -> {
                // A null state value passes the cast and is returned as null.
                return (FastDeliveryDeparture) ((State) this.$this_itemsIndexed).getValue();
            }
        }
    }
}
