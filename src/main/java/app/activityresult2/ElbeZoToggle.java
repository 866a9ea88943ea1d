/*
 * Turns a Boolean confirmation into a broadcast subscription request on the owning view model. The
 * request passes the broadcast's serial number and a follow-up lambda built from the same owner
 * and broadcast.
 */
package app.activityresult2;

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElbeZoToggle implements Function1 {
    public final ElbeZoViewModel owner;
    public final ElbeZo broadcast;

    public ElbeZoToggle(ElbeZoViewModel owner, ElbeZo broadcast) {
        this.owner = owner;
        this.broadcast = broadcast;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on an
        // argument that is not a Boolean.
        boolean confirmed = (Boolean) obj;
        // A false confirmation skips the subscription, and the result is Unit either way.
        if (confirmed) {
            ElbeZoViewModel owner = this.owner;
            ElbeZo broadcast = this.broadcast;
            owner.subscribeBroadcast(broadcast.getBroadcastSno(), new UnsubscribeBroadcastLambda(owner, broadcast, null));
        }
        return Unit.INSTANCE;
    }
}
