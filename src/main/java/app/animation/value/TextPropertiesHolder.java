/*
 * Groups three alpha keyframe lists and a TrackingMode into final fields. The constructor assigns
 * them in declaration order: fillColor, strokeColor, strokeWidth, then trackingValue.
 */
package app.animation.value;

import shape.TrackingMode;

public final class TextPropertiesHolder {
    public final AlphaKeyframeList fillColor;
    public final AlphaKeyframeList strokeColor;
    public final AlphaKeyframeList strokeWidth;
    public final TrackingMode trackingValue;

    public TextPropertiesHolder(AlphaKeyframeList alphaKeyframeList, AlphaKeyframeList alphaKeyframeList2, AlphaKeyframeList alphaKeyframeList3, TrackingMode trackingValue) {
        this.fillColor = alphaKeyframeList;
        this.strokeColor = alphaKeyframeList2;
        this.strokeWidth = alphaKeyframeList3;
        this.trackingValue = trackingValue;
    }
}
