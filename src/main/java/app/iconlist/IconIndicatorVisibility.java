package app.iconlist;

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription;

import kotlin.jvm.functions.Function0;

public final class IconIndicatorVisibility implements Function0 {
    public final IconDescription $iconDescription;
    public final y1.n0_2 $listState;

    public IconIndicatorVisibility(IconDescription iconDescription, y1.n0_2 listState) {
        this.$iconDescription = iconDescription;
        this.$listState = listState;
    }

    /**
     * True only when the description has an indicator and the list state reports d() or b().
     * Without an indicator, neither is queried.
     */
    @Override
    public final Object invoke() {
        boolean visible;
        if (this.$iconDescription.getHasIndicator()) {
            y1.n0_2 listState = this.$listState;
            // Short-circuits, so b() is not called when d() is true.
            visible = listState.d() || listState.b();
        } else {
            visible = false;
        }
        return visible;
    }
}
