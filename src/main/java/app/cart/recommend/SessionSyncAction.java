/*
 * Zero-argument action with two behaviours chosen by kind. Kind 0 runs a new DeeplinkLambda over a
 * CartPurchaseHandler target and returns Unit. Any other kind treats the target as an
 * AccountInfoViewModel and returns a new MutableStateFlow for its account info screen. When the
 * navigation params and their registered member both exist, the flow starts with an
 * AccountInfoUiState that holds the member's channels, each mapped through
 * SignChannel.Mapper.fromValue, plus a MaskableEmail of the email and verified phone. Otherwise
 * the flow starts at null.
 */
package app.cart.recommend;

import com.meltatec.feature.auth.domain.dto.RegisteredMember;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.signup2.AccountInfoNavigationParams;
import app.signup2.AccountInfoUiState;
import app.signup2.AccountInfoViewModel;
import kotlinx.coroutines.BuildersKt;
import channel.SignChannel;
import kotlinx.coroutines.flow.StateFlowKt;
import verification.MaskableEmail;

public final class SessionSyncAction implements Function0 {
    /**
     * This selects the branch in invoke, and the target must have the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public SessionSyncAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int collectionSizeOrDefault;
        // The state stays null unless both the params and the member are present, so the returned
        // flow can start empty.
        Object state = null;
        switch (this.kind) {
            case 0:
                // A fresh DeeplinkLambda on every call; it emits to the handler's screenContext.
                new DeeplinkLambda((CartPurchaseHandler) this.target).invoke();
                break;
            default:
                AccountInfoNavigationParams accountInfoNavParams = ((AccountInfoViewModel) this.target).accountInfoParams;
                if (accountInfoNavParams != null) {
                    RegisteredMember registeredMember = accountInfoNavParams.registeredMember;
                    if (registeredMember != null) {
                        Iterable<String> channels = registeredMember.getChannels();
                        SignChannel.Mapper mapper = SignChannel.INSTANCE;
                        // The list is presized to the channel count when channels is a Collection,
                        // and to 10 otherwise.
                        collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(channels, 10);
                        ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                        Iterator<String> it = channels.iterator();
                        while (it.hasNext()) {
                            mapper.getClass();
                            // One entry is added per channel in iteration order, and duplicate
                            // channel strings are kept.
                            arrayList.add(SignChannel.Mapper.fromValue(it.next()));
                        }
                        String email = registeredMember.getEmail();
                        state = new AccountInfoUiState(arrayList, new MaskableEmail(email, accountInfoNavParams != null ? accountInfoNavParams.verifiedPhone : null, 4));
                    }
                }
                // A new flow is created on every invoke, so repeated calls give independent state
                // holders.
                return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(state);
        }
        // Only kind 0 reaches this line.
        return Unit.INSTANCE;
    }
}
