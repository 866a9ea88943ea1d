/*
 * No-argument click handler that binds one ReviewCardItem to a one-argument callback. Each run
 * calls onClick with that same item and returns Unit.
 */
package app.review2;

import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda: Function0<Unit>
// Returns: Unit
// Captures: onClick (Function1), item (ReviewCardItem)

public final class ReviewCardClickAction implements Function0 {
    public final Function1 onClick;
    public final ReviewCardItem item;

    public ReviewCardClickAction(Function1 onClick, ReviewCardItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Any exception thrown by onClick propagates to whoever ran this action.
        this.onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
