/*
 * Captures the arguments of one BottomBuyOptionBar call and replays it when Compose invokes the
 * lambda with a Composer and an Integer. The captured values are a list, three flags, three
 * callbacks, a modifier and a PrimaryButtonStyle.
 */
package app.delivery.ui2;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.ui.button.PrimaryButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliverySectionLambda implements Function2 {
    public final PrimaryButtonStyle content;
    public final Function0 onSecondary;
    public final List items;
    public final Function0 onPrimary;
    public final Modifier modifier;
    public final boolean isSelected;
    public final int changedBits;
    public final boolean isEnabled;
    public final int defaultBits;
    public final boolean isExpanded;
    public final Function0 onDismiss;
    /**
     * The list parameter is stored in items. Every value is forwarded in the order given here,
     * with content after modifier.
     */
    public DeliverySectionLambda(List list, boolean isSelected, boolean isExpanded, boolean isEnabled, Function0 onPrimary, Function0 onSecondary, Function0 onDismiss, Modifier modifier, PrimaryButtonStyle content, int changedBits, int defaultBits) {
        this.items = list;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer argument or a null second argument throws here, before the bar is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedBits goes through updateChangedFlags, after its lowest bit is set (6 becomes
        // 7); defaultBits is handed over as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BuyOptionScreenKt.BottomBuyOptionBar(
                items,
                isSelected,
                isExpanded,
                isEnabled,
                onPrimary,
                onSecondary,
                onDismiss,
                modifier,
                content,
                composer,
                updateChangedFlags,
                defaultBits
        );
        return Unit.INSTANCE;
    }
}
