/*
 * Turns an index click into an item click by looking up the item at that index and passing it to
 * onItem.
 */
package app.component.screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {
	public final Function1 onItem;
	public final Function0 itemsProvider;

	public ItemClickHandler(Function0 itemsProvider, Function1 onItem) {
		this.onItem = onItem;
		this.itemsProvider = itemsProvider;
	}

	@Override
	public final Object invoke(Object indexArg) {
		int index = (Integer) indexArg;
		// The list is fetched again on each invoke. An out-of-range index throws from List.get
		// before onItem is called.
		Object item = ((List) itemsProvider.invoke()).get(index);
		onItem.invoke(item);
		return Unit.INSTANCE;
	}
}
