/*
 * Captures every argument of one IconListItems.MediumIcon call: text, modifier, caption, image
 * radius, tag, discount, image, bestItem and action. It also keeps the changed and default flag
 * ints. Invoking it with a Composer replays that call, so the medium item can be redrawn without
 * its caller.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.Icon;
import com.meltatec.feature.ably.domain.dto.component.item.IconTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemCardContent implements Function2 {
    public final IconListItems $items;
    public final String $title;
    public final String $content;
    public final Modifier $modifier;
    public final String $caption;
    public final Icon.ImageRadius $imageCircleRadius;
    public final IconTag $couponOrPromotion;
    /**
     * Boxed Double, so this slot can carry null through to MediumIcon unchanged.
     */
    public final Double $discountRate;
    public final String $image;
    /**
     * Passed to MediumIcon as a plain int, exactly as received.
     */
    public final int $bestItem;
    public final Function0 $action;
    public final int $$changed;
    /**
     * Default-argument flags, reused on every invoke.
     */
    public final int $$default;

    public ItemCardContent(IconListItems items, String title, String content, Modifier modifier, String caption, Icon.ImageRadius imageCircleRadius, IconTag couponOrPromotion,
            Double discountRate, String image, int bestItem, Function0 action, int changed, int defaults) {
        this.$items = items;
        this.$title = title;
        this.$content = content;
        this.$modifier = modifier;
        this.$caption = caption;
        this.$imageCircleRadius = imageCircleRadius;
        this.$couponOrPromotion = couponOrPromotion;
        this.$discountRate = discountRate;
        this.$image = image;
        this.$bestItem = bestItem;
        this.$action = action;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the changed flags are adjusted. For example, 8 becomes 9 through 8 | 1 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The default flags pass through untouched, with no bit set and no updateChangedFlags
        // call.
        int defaultFlags = this.$$default;
        // From title through action, the argument order matches the constructor's. The composer
        // and the two flag ints come after them, changed flags before default flags.
        this.$items.MediumIcon(this.$title, this.$content, this.$modifier, this.$caption, this.$imageCircleRadius, this.$couponOrPromotion, this.$discountRate, this.$image, this.$bestItem, this.$action, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
