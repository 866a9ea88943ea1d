package shape;

import wp.j0_2;

/**
 * Model of one shape item that can build its own drawable content.
 */
public interface ShapeContent {

    /**
     * Converts this shape to the equivalent content.
     */
    yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 lottieComposition, gq.b_2 layerContext);
}
