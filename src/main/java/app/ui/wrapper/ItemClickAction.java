/*
 * Click action that passes its captured item to a Function1 callback: kind 0 casts the item to
 * MainTab, any other kind casts it to ReviewCardItem, and both return Unit.
 */
package app.ui.wrapper;

import com.meltatec.feature.ably.domain.entity.config.MainTab;
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    /**
     * The kind must match the type of the item; a mismatch is only found at invoke, as a
     * ClassCastException, not at construction.
     */
    public final int kind;
    public final Function1 onClick;
    public final Object item;

    public ItemClickAction(Function1 onClick, Object item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainTab it = (MainTab) this.item;
                this.onClick.invoke(it);
                break;
            default:
                this.onClick.invoke((ReviewCardItem) this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
