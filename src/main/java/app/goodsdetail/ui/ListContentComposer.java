package app.goodsdetail.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ListContentComposer implements Function2 {
    public final List items;
    public final Modifier modifier;

    public ListContentComposer(int i, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // Unlike the sibling calls, discountComponentList takes the flags first and the composer
        // last, so keep this argument order.
        GoodsDetailComponentsKt.discountComponentList(m2_2.a(49), this.modifier, this.items, composer);
        return Unit.INSTANCE;
    }
}
