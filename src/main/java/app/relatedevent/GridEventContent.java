/*
 * Compose lambda that draws one EventGridItem from its captured width, event, text style, height,
 * click handler and modifier. Every call uses the same constant flags. Nothing the caller passes
 * besides the composer changes the result.
 */
package app.relatedevent;

import com.meltatec.feature.ably.domain.dto.component.item.GridEvent;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GridEventContent implements Function2 {

    public final float itemWidth;
    public final GridEvent gridEvent;
    public final TextStyle textStyle;
    public final float itemHeight;
    /**
     * Handed unchanged to EventGridItem, which decides when to invoke it.
     */
    public final Function0 onClick;
    public final Modifier modifier;

    public GridEventContent(float itemWidth, GridEvent gridEvent, TextStyle textStyle, float itemHeight, Function0 onClick, Modifier modifier, int i) {
        this.itemWidth = itemWidth;
        this.gridEvent = gridEvent;
        this.textStyle = textStyle;
        this.itemHeight = itemHeight;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Passes the fixed value 3079 through updateChangedFlags, not any captured flags, and
        // passes 0 as the final argument.
        EventGridItemKt.EventGridItem(this.itemWidth, this.gridEvent, this.textStyle, this.itemHeight, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3079), 0);
        return Unit.INSTANCE;
    }
}
