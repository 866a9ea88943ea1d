/*
 * Replays one GoodsOptionPriceUiKt.GoodsOptionPriceComponent call from twelve captured values plus
 * a changed word and a defaults word. The twelve values are quantity, price, download state, three
 * booleans, the callback, delivery type, view model, modifier, delivery message and badge. Each
 * invoke takes the Composer from its first argument and leaves the captured values untouched, so
 * repeated invocations pass identical inputs.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge;
import com.meltatec.feature.commerce.domain.dto.DeliveryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import syrolix.SyroLixViewModel;
import app.offer.tracking.DownloadState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryInfoLambda implements Function2 {

    public final boolean showBadge;

    public final Function0 onClick;

    public final DeliveryType deliveryType;

    public final SyroLixViewModel syroLixViewModel;

    public final Modifier modifier;

    public final DeliveryMessage deliveryMessage;

    public final int changed;

    public final int defaults;

    public final long price;

    public final int quantity;

    public final DownloadState downloadState;

    public final boolean enabled;

    public final boolean expanded;

    public final DeliveryBadge deliveryBadge;

    /**
     * Parameters arrive in the call's order, quantity first, while the fields above are declared
     * in another order. Matching is by name in the body, so field order carries no meaning.
     */
    public DeliveryInfoLambda(int quantity, long price, DownloadState downloadState, boolean enabled, boolean expanded, boolean showBadge, Function0 onClick, DeliveryType deliveryType, SyroLixViewModel syroLixViewModel, Modifier modifier, DeliveryMessage deliveryMessage, DeliveryBadge deliveryBadge, int changed, int defaults) {
        this.quantity = quantity;
        this.price = price;
        this.downloadState = downloadState;
        this.enabled = enabled;
        this.expanded = expanded;
        this.showBadge = showBadge;
        this.onClick = onClick;
        this.deliveryType = deliveryType;
        this.syroLixViewModel = syroLixViewModel;
        this.modifier = modifier;
        this.deliveryMessage = deliveryMessage;
        this.deliveryBadge = deliveryBadge;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A captured changed of 8 reaches updateChangedFlags as 9, and the result becomes the
        // first of the three ints after the composer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Read untouched and given as the last of those ints, after the literal 0.
        int defaults = this.defaults;
        DeliveryMessage deliveryMessage = this.deliveryMessage;
        DeliveryBadge deliveryBadge = this.deliveryBadge;
        // enabled, expanded and showBadge are all booleans in that order, so a swap compiles but
        // feeds the wrong flag. The ints after the composer must stay flags first, then
        // defaults (the second changed word, for the last two parameters, is 0: not known).
        GoodsOptionPriceUiKt.GoodsOptionPriceComponent(this.quantity, this.price, this.downloadState, this.enabled, this.expanded, this.showBadge, this.onClick, this.deliveryType, this.syroLixViewModel, this.modifier, deliveryMessage, deliveryBadge, composer, changedFlags, 0, defaults);
        return Unit.INSTANCE;
    }
}
