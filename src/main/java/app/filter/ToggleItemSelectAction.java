/*
 * Selection callback for one image toggle item. invoke sends the captured FilterToggleItem to the
 * captured ImageToggleHolder's onItemSelected and returns Unit, with both fixed at construction.
 */
package app.filter;

import com.meltatec.feature.ably.domain.dto.component.filter.FilterToggleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.filter.ImageToggleHolder;

public final class ToggleItemSelectAction implements Function0 {
    public final ImageToggleHolder panel;
    public final FilterToggleItem item;

    public ToggleItemSelectAction(ImageToggleHolder imageToggleHolder, FilterToggleItem filterToggleItem) {
        this.panel = imageToggleHolder;
        this.item = filterToggleItem;
    }

    @Override
    public final Object invoke() {
        this.panel.onItemSelected(this.item);
        return Unit.INSTANCE;
    }
}
