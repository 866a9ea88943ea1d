package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import o2.j_2;
import o2.m2_2;

public final class ItemListLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function1 onSelect;

    public ItemListLambda(List list, Function1 function1, Modifier modifier, int i) {
        this.items = list;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed; a null or non-Integer value throws here.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // Always passes m2_2.a(1); the constructor's int is not kept.
        int a = m2_2.a(1);
        EmojiListPanel.ShowEmojiList(this.items, this.onSelect, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
