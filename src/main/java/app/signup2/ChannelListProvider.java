/*
 * Supplies a value chosen by mode, with source cast to the type that mode expects. Mode 0 reads
 * the registered member's channel names from a RegisterPasswordViewModel and converts each, in
 * order, to a SignChannel. Any other mode returns the current value of a HomeFragment's
 * pageOffsetState. Pairing a mode with the wrong source type throws ClassCastException.
 */
package app.signup2;

import java.util.ArrayList;
import java.util.List;

import app.home.overlay.HomeTabPageScrollState;
import app.home.ui.HomeFragment;
import channel.SignChannel;
import com.meltatec.feature.auth.domain.dto.RegisteredMember;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ChannelListProvider implements Function0 {
    public final int mode;
    public final Object source;

    public ChannelListProvider(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    RegisterPasswordNavParams registeredMemberParams = ((RegisterPasswordViewModel) this.source).registeredMemberParams;
                    RegisteredMember member;
                    List<String> channels;
                    List list;
                    if (registeredMemberParams != null && (member = registeredMemberParams.registeredMember) != null && (channels = member.getChannels()) != null) {
                        Iterable<String> iterable = (Iterable) channels;
                        SignChannel.Companion companion = SignChannel.companion;
                        // Presizes the list to the channel count, or to 10 when the iterable is
                        // not a Collection.
                        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        list = items;
                        for (String channel : iterable) {
                            companion.getClass();
                            items.add(SignChannel.Companion.toSignChannel(channel));
                        }
                    } else {
                        list = null;
                    }
                    // Missing params, a missing member or a missing channel list all yield an
                    // empty list instead of null.
                    return list == null ? CollectionsKt.emptyList() : list;
                }
            default:
                return (HomeTabPageScrollState) ((HomeFragment) this.source).pageOffsetState.getValue();
        }
    }
}
