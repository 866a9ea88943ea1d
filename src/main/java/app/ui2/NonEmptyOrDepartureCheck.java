/*
 * Branches on kind. Kind 0 returns whether the provider's CharSequence is non-empty. Any other
 * kind returns the provider's value cast to FastDeliveryDeparture.
 */
package app.ui2;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

public final class NonEmptyOrDepartureCheck implements Function0 {
    public final int kind;
    public final Function0 provider;

    /**
     * level is stored as kind and picks the branch in invoke.
     */
    public NonEmptyOrDepartureCheck(int level, Function0 function) {
        this.kind = level;
        this.provider = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ((CharSequence)this.provider.invoke()).length() > 0;
            }
        }
        return (FastDeliveryDeparture) this.provider.invoke();
    }
}
