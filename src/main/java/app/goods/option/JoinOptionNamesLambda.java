/*
 * Builds one display string from the names returned by the stored optionNames function. It calls
 * that function afresh on every invoke, so the text follows whatever the function currently
 * returns.
 */
package app.goods.option;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class JoinOptionNamesLambda implements Function0 {

    public final Function0 optionNames;

    public JoinOptionNamesLambda(Function0 optionNames) {
        this.optionNames = optionNames;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // joins the names with " / ", empty when there are none
        String joined;
        Iterable names = (Iterable) this.optionNames.invoke();
        // A limit of -1 means no truncation, so "..." never appears. For example, ["Red", "M"]
        // gives "Red / M". A non-Iterable result throws ClassCastException.
        return (names == null || (joined = CollectionsKt.joinToString(names, " / ", "", "", -1, "...", null)) == null) ? "" : joined;
    }
}
