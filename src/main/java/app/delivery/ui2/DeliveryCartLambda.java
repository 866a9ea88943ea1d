/*
 * Captures every argument of one BuyOptionContent call, from visibility and delivery flags through
 * option data, callbacks, banner and extras, and replays that call when Compose invokes it with a
 * Composer and an Integer. Construction only stores the values, and invoke only forwards them.
 * Apart from the casts of the two invoke arguments and the flag conversion, nothing is computed.
 * All fields are public and final, so a captured set cannot be reassigned after construction.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionGroup;
import com.meltatec.feature.commerce.domain.dto.DeliveryType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.Modifier;
import app.activityresult.ReportButton;
import app.fastdelivery.FastDeliveryActions;
import app.offer.tracking.BannerInfo;
import app.offer.tracking.DownloadState;
import app.offer.tracking.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryCartLambda implements Function2 {

    public final OptionItem summary;
    public final List groups;
    public final OptionGroup optionGroup;
    public final boolean isFastDelivery;
    public final int quantity;

    public final BannerInfo banner;
    public final boolean isVisible;
    public final List badges;
    public final Option option;

    /**
     * pricing, shipping, inventory and promotion are passed through untouched; their types come
     * from other packages and are not inspected here.
     */
    public final FastDeliveryActions pricing;
    public final List items;
    public final Function0 onOpen;
    public final boolean isGift;
    public final List options;
    public final boolean isDisabled;
    public final ReportButton promotion;
    public final Function0 onRetry;
    public final String label;
    public final DeliveryType deliveryType;
    public final long timestamp;
    public final boolean isSoldOut;
    public final SyroLixActions inventory;
    public final DownloadState cartLine;
    public final Function1 onDismiss;
    public final Function0 onToggle;
    public final Function0 onRemove;
    public final Function1 onQuantityChange;
    public final Function1 onShow;
    public final Function1 onEdit;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final boolean isExpanded;
    public final long totalPrice;
    public final Map extras;
    public final SyroLixViewModel shipping;
    /**
     * Holds the two-argument callback passed in as onToggle, the only Function2 among the
     * callbacks.
     */
    public final Function2 onFilter;
    public final Modifier modifier;
    public final boolean isPrimary;
    /**
     * selectedIds is kept as a raw Set, so its element type is not checked here.
     */
    public final Set selectedIds;
    public final Function0 onBack;
    public final Function1 onClose;

    /**
     * Each argument reaches BuyOptionContent at the same position it has here, but several are
     * stored under fields with other names. The options parameter goes into badges, badges into
     * option, option into optionGroup and optionGroup into options. The callbacks onClick through
     * onBack land, in order, in onBack, onClose, onFilter, onShow, onEdit, onSelect, onDismiss,
     * onRemove, onOpen, onRetry, onQuantityChange, onToggle and onClick. To trace a value, follow
     * its position rather than its name.
     */
    public DeliveryCartLambda(boolean isVisible, List items, DeliveryType deliveryType, boolean isFastDelivery, boolean isSoldOut, boolean isPrimary, FastDeliveryActions pricing, SyroLixViewModel shipping, SyroLixActions inventory, ReportButton promotion, int quantity, long timestamp, DownloadState cartLine, boolean isGift, boolean isExpanded, List options, Option badges, OptionGroup option, List optionGroup, List groups, OptionItem summary, Set selectedIds, long totalPrice, String label, Function0 onClick, Function1 onSelect, Function2 onToggle, Function1 onQuantityChange, Function1 onRemove, Function1 onEdit, Function1 onShow, Function0 onRetry, Function0 onDismiss, Function0 onOpen, Function1 onFilter, Function0 onClose, BannerInfo banner, Map extras, boolean isDisabled, Function0 onBack, Modifier modifier, int changedBits) {
        this.isVisible = isVisible;
        this.items = items;
        this.deliveryType = deliveryType;
        this.isFastDelivery = isFastDelivery;
        this.isSoldOut = isSoldOut;
        this.isPrimary = isPrimary;
        this.pricing = pricing;
        this.shipping = shipping;
        this.inventory = inventory;
        this.promotion = promotion;
        this.quantity = quantity;
        this.timestamp = timestamp;
        this.cartLine = cartLine;
        this.isGift = isGift;
        this.isExpanded = isExpanded;
        this.badges = options;
        this.option = badges;
        this.optionGroup = option;
        this.options = optionGroup;
        this.groups = groups;
        this.summary = summary;
        this.selectedIds = selectedIds;
        this.totalPrice = totalPrice;
        this.label = label;
        this.onBack = onClick;
        this.onClose = onSelect;
        this.onFilter = onToggle;
        this.onShow = onQuantityChange;
        this.onEdit = onRemove;
        this.onSelect = onEdit;
        this.onDismiss = onShow;
        this.onRemove = onRetry;
        this.onOpen = onDismiss;
        this.onRetry = onOpen;
        this.onQuantityChange = onFilter;
        this.onToggle = onClose;
        this.banner = banner;
        this.extras = extras;
        this.isDisabled = isDisabled;
        this.onClick = onBack;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException here; the Integer argument is
        // then cast and dereferenced, so a null also fails before the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags; the constructor's changedBits is not used here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1073741825);
        // The call's order matches the constructor's order position for position, with composer
        // and the fixed flags appended last. Any change to one list needs the same slot changed in
        // the other.
        BuyOptionScreenKt.BuyOptionContent(
                isVisible,
                items,
                deliveryType,
                isFastDelivery,
                isSoldOut,
                isPrimary,
                pricing,
                shipping,
                inventory,
                promotion,
                quantity,
                timestamp,
                cartLine,
                isGift,
                isExpanded,
                badges,
                option,
                optionGroup,
                options,
                groups,
                summary,
                selectedIds,
                totalPrice,
                label,
                onBack,
                onClose,
                onFilter,
                onShow,
                onEdit,
                onSelect,
                onDismiss,
                onRemove,
                onOpen,
                onRetry,
                onQuantityChange,
                onToggle,
                banner,
                extras,
                isDisabled,
                onClick,
                modifier,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
