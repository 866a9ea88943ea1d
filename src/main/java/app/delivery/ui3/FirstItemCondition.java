/*
 * Decides whether a Boolean condition holds, using the first item of a supplied list, two
 * callbacks and an enabled state. Each invoke fetches the list again.
 */
package app.delivery.ui3;

import java.util.List;

import app.goods.GoodsState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FirstItemCondition implements Function0 {
    public final Function0 $firstCondition;
    public final Function0 $itemsProvider;
    public final Function0 $secondCondition;
    public final MutableState $enabledState;

    public FirstItemCondition(Function0 itemsProvider, Function0 firstCondition, Function0 secondCondition, MutableState enabledState) {
        this.$itemsProvider = itemsProvider;
        this.$firstCondition = firstCondition;
        this.$secondCondition = secondCondition;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // An empty list gives null here, so the result is FALSE and neither callback is invoked.
        GoodsState it = (GoodsState) CollectionsKt.firstOrNull((List) this.$itemsProvider.invoke());
        // Example: a non-Image first item with firstCondition true and secondCondition false
        // yields TRUE. If secondCondition is true, the result is FALSE.
        if (it == null) {
            return Boolean.FALSE;
        }
        // An Image first item also needs the enabled state to be true; other items skip that
        // check. secondCondition runs only if everything before it held.
        return (!(it instanceof GoodsState.Image) || ((Boolean) this.$enabledState.getValue()).booleanValue()) && ((Boolean) this.$firstCondition.invoke()).booleanValue() && !((Boolean) this.$secondCondition.invoke()).booleanValue() ? Boolean.TRUE : Boolean.FALSE;
    }
}
