/*
 * Decides whether a scroll indicator should show for an icon description. The LazyListState is
 * asked about scrolling only when the description's hasIndicator flag is set, and the result comes
 * back as a boxed Boolean.
 */
package app.iconlist;

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription;

import kotlin.jvm.functions.Function0;

public final class IconIndicatorVisibility implements Function0 {
    public final IconDescription $iconDescription;
    public final androidx.compose.foundation.lazy.LazyListState $listState;

    public IconIndicatorVisibility(IconDescription iconDescription, androidx.compose.foundation.lazy.LazyListState listState) {
        this.$iconDescription = iconDescription;
        this.$listState = listState;
    }

    @Override
    public final Object invoke() {
        boolean visible;
        if (this.$iconDescription.getHasIndicator()) {
            androidx.compose.foundation.lazy.LazyListState listState = this.$listState;
            // For example, a list that fits entirely on screen reports false in both directions,
            // so the indicator hides even with hasIndicator true. A list scrolled to its end still
            // shows it, because backward scrolling is possible.
            visible = listState.getCanScrollForward() || listState.getCanScrollBackward();
        } else {
            visible = false;
        }
        return visible;
    }
}
