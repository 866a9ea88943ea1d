/*
 * Groups five keyframe lists (two integer, two float and one alpha) into final fields assigned
 * once by the constructor, with no behaviour of its own.
 */
package app.animation.value;

public final class ShapeDataHolder {
    public final IntegerKeyframeList pathStart;
    public final IntegerKeyframeList pathEnd;
    public final FloatKeyframeList pathOffset;
    public final FloatKeyframeList pathAlpha;
    public final AlphaKeyframeList pathRotation;

    /**
     * Arguments map to fields in declaration order, pathStart through pathRotation, so swapping
     * two same-typed arguments compiles but misassigns them.
     */
    public ShapeDataHolder(IntegerKeyframeList integerKeyframeList, IntegerKeyframeList integerKeyframeList2, FloatKeyframeList floatKeyframeList, FloatKeyframeList floatKeyframeList2, AlphaKeyframeList alphaKeyframeList) {
        this.pathStart = integerKeyframeList;
        this.pathEnd = integerKeyframeList2;
        this.pathOffset = floatKeyframeList;
        this.pathAlpha = floatKeyframeList2;
        this.pathRotation = alphaKeyframeList;
    }
}
