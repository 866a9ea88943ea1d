/*
 * Function0 that returns the itemList field of a captured GoodsCarousel, read at call time so it
 * reflects whatever the field holds then.
 */
package app.delivery.ui3;

import app.goods.carousel.GoodsCarousel;

import kotlin.jvm.functions.Function0;

public final class FieldGetterLambda implements Function0 {
    public final GoodsCarousel carousel;

    public FieldGetterLambda(GoodsCarousel goodsCarousel) {
        this.carousel = goodsCarousel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.carousel.itemList;
    }
}
