/*
 * Builds a string key for the feed item at a given index from its getShortformSno value and the
 * index.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ShortformKeyProvider implements Function1 {
    public final MutableState feedState;

    public ShortformKeyProvider(MutableState mutableState) {
        this.feedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Example: value 42 at index 3 gives 42_3. The suffix keeps keys distinct when two items
        // share a value. An index outside the list throws.
        return ((IxmerioShortformFeedItem) ((List) this.feedState.getValue()).get(intValue)).getShortformSno() + "_" + intValue;
    }
}
