/*
 * Captures the arguments of one ChosenOptionList call, including a time window given by startTime
 * and endTime, and replays it when Compose invokes the lambda. Two flag words are kept,
 * changedBits and defaultBits, and both are converted with updateChangedFlags before the call.
 */
package app.delivery.ui2;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.activityresult.ReportButton;
import app.fastdelivery.FastDeliveryActions;
import app.offer.tracking.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryItemLambda implements Function2 {

    public final long endTime;
    public final long startTime;

    public final FastDeliveryActions pricing;
    public final List items;
    public final boolean isEnabled;
    public final int changedBits;
    public final int count;
    public final String title;
    public final Function1 onSelect;

    public final SyroLixViewModel shipping;
    public final int defaultBits;
    public final Function2 onToggle;
    public final SyroLixActions inventory;
    public final Function0 onClick;
    public final DownloadState cartLine;
    public final Modifier modifier;
    public final ReportButton promotion;
    /**
     * The first parameter is named list but is stored in items. The other parameters keep their
     * names, and all reach ChosenOptionList in this order.
     */
    public DeliveryItemLambda(List list, FastDeliveryActions pricing, SyroLixViewModel shipping, SyroLixActions inventory, ReportButton promotion, boolean isEnabled, int count, long startTime, long endTime, String title, DownloadState cartLine, Function0 onClick, Function1 onSelect, Function2 onToggle, Modifier modifier, int changedBits, int defaultBits) {
        this.items = list;
        this.pricing = pricing;
        this.shipping = shipping;
        this.inventory = inventory;
        this.promotion = promotion;
        this.isEnabled = isEnabled;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.cartLine = cartLine;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException for a non-Composer, and the Integer argument is
        // dereferenced, so a null throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedBits gets the lowest bit set; with changedBits 8, the value handed to
        // updateChangedFlags is 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // defaultBits is converted as it is, without the extra bit, so 8 stays 8 before
        // updateChangedFlags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        // Composer and the two converted flag words follow the fifteen captured values, changed
        // flags first.
        BuyOptionScreenKt.ChosenOptionList(
                items,
                pricing,
                shipping,
                inventory,
                promotion,
                isEnabled,
                count,
                startTime,
                endTime,
                title,
                cartLine,
                onClick,
                onSelect,
                onToggle,
                modifier,
                composer,
                updateChangedFlags,
                updateChangedFlags2
        );
        return Unit.INSTANCE;
    }
}
