/*
 * Replays EmojiListPanel.ShowEmojiList with the stored list, selection callback and modifier
 * whenever it is invoked with a Composer.
 */
package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemListLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The constructor stores the reference it receives. Edits made later to that same list are
     * visible on the next invoke.
     */
    public final List items;
    public final Modifier modifier;
    public final Function1 onSelect;

    public ItemListLambda(List items, Function1 onSelect, Modifier modifier, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes first. The Integer argument is unboxed only as a type check and is
        // then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1); the constructor's int is not kept.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is the same fixed value on every call.
        EmojiListPanel.ShowEmojiList(this.items, this.onSelect, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
