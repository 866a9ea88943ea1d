/*
 * Each call invokes the held provider and returns Boolean true exactly when the list it yields is
 * empty.
 */
package app.folder;

import kotlin.jvm.functions.Function0;

public final class EmptyListCheck implements Function0 {
    public final Function0 listProvider;

    public EmptyListCheck(Function0 listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((java.util.List) this.listProvider.invoke()).isEmpty());
    }
}
