package shape;

/**
 * Holds the given keyframes in a final field and nothing else.
 */
public final class ShapeKeyframeHolder {

    public final eq.b_2 keyframes;

    public ShapeKeyframeHolder(eq.b_2 keyframes) {

        this.keyframes = keyframes;
    }
}
