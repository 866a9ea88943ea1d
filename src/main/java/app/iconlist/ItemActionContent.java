/*
 * Captures an IconListItems receiver and the text, modifier, caption and action for one small icon
 * item. When invoked with a Composer, it calls that receiver's SmallIcon, reusing the stored
 * changed flags.
 */
package app.iconlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemActionContent implements Function2 {
    public final IconListItems $items;
    public final String $title;
    public final String $content;
    public final Modifier $modifier;
    public final String $caption;
    public final Function0 $action;
    public final int $$changed;

    public ItemActionContent(IconListItems items, String title, String content, Modifier modifier, String caption, Function0 action, int changed) {
        this.$items = items;
        this.$title = title;
        this.$content = content;
        this.$modifier = modifier;
        this.$caption = caption;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their low bit set first. For example, 2 becomes 3 and 3 stays 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // SmallIcon takes the modifier first and then title, content, caption and action. The
        // constructor takes title and content before the modifier, so keep the two orders apart
        // when editing.
        this.$items.SmallIcon(this.$modifier, this.$title, this.$content, this.$caption, this.$action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
