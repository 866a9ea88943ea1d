/*
 * Picks one PromotionFloatingButtonItem at random from the list in a Compose State on each invoke,
 * or returns null when the state holds null.
 */
package goodsdetail.ui;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import offerwall.keys.PromotionFloatingButtonItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class RandomItemGetter implements Function0 {
    public final State state;

    public RandomItemGetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        List items = (List) this.state.getValue();
        if (items != null) {
            // Kotlin's random throws NoSuchElementException on an empty collection, so an empty
            // list fails here instead of returning null.
            return (PromotionFloatingButtonItem) CollectionsKt.random((Collection) items, Random.Default);
        }
        return null;
    }
}
