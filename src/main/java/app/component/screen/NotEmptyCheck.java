/*
 * Reports whether the provided collection has any elements, reading it again on every invoke.
 */
package app.component.screen;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class NotEmptyCheck implements Function0 {
	public final Function0 itemsProvider;

	public NotEmptyCheck(Function0 itemsProvider) {
		this.itemsProvider = itemsProvider;
	}

	@Override
	public final Object invoke() {
		return !((Collection) itemsProvider.invoke()).isEmpty();
	}
}
