package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ScreenContentComposer implements Function2 {
    public final GoodsAwardSheet owner;

    public ScreenContentComposer(GoodsAwardSheet goodsAwardSheet, int i) {
        this.owner = goodsAwardSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // Hands rendering to the owner's content method, with the flags first and the composer
        // second.
        this.owner.content(m2_2.a(9), composer);
        return Unit.INSTANCE;
    }
}
