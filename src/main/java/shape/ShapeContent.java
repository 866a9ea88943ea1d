package shape;

import com.airbnb.lottie.LottieDrawable;

/**
 * Model of one shape item that can build its own drawable content.
 */
public interface ShapeContent {

    /**
     * Converts this shape to the equivalent content.
     */
    com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layerContext);
}
