package shape;

import wp.j0_2;

public final class ShapeFloatValue implements ShapeContent {
    public final eq.o_2<Float, Float> value;

    public ShapeFloatValue(String name, eq.b_2 value) {

        // Only the value is stored. The content is built from this object.
        this.value = value;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 lottieComposition, gq.b_2 layerContext) {

        return new yp.q_2(lottieDrawable, layerContext, this);
    }
}
