/*
 * Reports whether content should be shown. It answers true only when the isHidden state holds
 * false and the collection from itemsProvider is not empty.
 */
package app.delivery.ui3;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class HasVisibleItemsChecker implements Function0 {
    public final Function0 itemsProvider;
    public final State isHidden;

    public HasVisibleItemsChecker(Function0 itemsProvider, State state) {
        this.itemsProvider = itemsProvider;
        this.isHidden = state;
    }

    @Override
    public final Object invoke() {
        // The && short-circuits, so itemsProvider is not invoked while hidden.
        return Boolean.valueOf(!((Boolean) this.isHidden.getValue()).booleanValue() && !((Collection) this.itemsProvider.invoke()).isEmpty());
    }
}
