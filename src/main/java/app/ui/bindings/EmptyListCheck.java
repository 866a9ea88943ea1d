/*
 * Answers whether the list from listProvider is empty. It calls the provider again on every
 * invocation, so the answer follows the current list.
 */
package app.ui.bindings;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EmptyListCheck implements Function0 { public final Function0 listProvider;

    public EmptyListCheck(Function0 listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((List) this.listProvider.invoke()).isEmpty());
    }
}
