/*
 * Maps every NavigationInfo from the provider to its navigator title and keeps the iteration
 * order, so title i belongs to component i.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NavigatorTitleList implements Function0<java.util.List<String>> {
	public final Function0 componentsProvider;

	public NavigatorTitleList(Function0 componentsProvider) {
		this.componentsProvider = componentsProvider;
	}

	@Override
	public final java.util.List<String> invoke() {
		Iterable iterable = (Iterable) componentsProvider.invoke();
		// Sized to the collection's size when the iterable is a Collection, and to 10 otherwise.
		ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (NavigationInfo info : (Iterable<NavigationInfo>) iterable) {
			list.add(info.getNavigatorTitle());
		}
		return list;
	}
}
