/*
 * Pairs an array of gradient stop positions with their colors. It can copy another gradient's
 * stops into its own arrays, and it can resample itself at new positions by blending the colors of
 * neighbouring stops. Equality and hashing compare both arrays by content.
 */
package shape;

import java.util.Arrays;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Copies in place, element by element, over other.colors.length entries. Both arrays of this
     * object, and other.positions, must be at least that long, or ArrayIndexOutOfBoundsException
     * is thrown partway through.
     */
    public final void copyFrom(GradientColor other) {
        for (int i = 0; i < other.colors.length; i++) {
            positions[i] = other.positions[i];
            colors[i] = other.colors[i];
        }
    }

    // Samples the colors of this gradient at the given positions.
    public final GradientColor interpolate(float[] newPositions) {
        int len = newPositions.length;
        int[] newColors = new int[len];
        for (int i = 0; i < len; i++) {
            float p = newPositions[i];
            // binarySearch needs positions sorted in ascending order. A miss returns -(insertion
            // point) - 1.
            int index = Arrays.binarySearch(this.positions, p);
            if (index >= 0) {
                newColors[i] = colors[index];
            } else {
                // Example: with stops {0.0, 0.5, 1.0} and p = 0.25, binarySearch returns -2. That
                // gives index 1, so the color is blended between stops 0 and 1.
                index = -index - 1;
                // A position before the first stop is clamped to the first color.
                if (index == 0) {
                    newColors[i] = colors[0];
                } else if (index == colors.length) {
                    newColors[i] = colors[colors.length - 1];
                } else {
                    // t is the fraction of the way from the lower stop to the upper one. For p =
                    // 0.25 between 0.0 and 0.5, t = 0.5.
                    float t = (p - positions[index - 1]) / (positions[index] - positions[index - 1]);
                    // GammaEvaluator mixes the two colors at fraction t.
                    newColors[i] = com.airbnb.lottie.utils.GammaEvaluator.evaluate(t, colors[index - 1], colors[index]);
                }
            }
        }
        // The new gradient keeps newPositions by reference, not as a copy.
        return new GradientColor(newPositions, newColors);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GradientColor that = (GradientColor) o;

        return Arrays.equals(this.positions, that.positions)
                && Arrays.equals(this.colors, that.colors);
    }

    @Override
    public final int hashCode() {
        // Built from the same two arrays that equals compares, so equal gradients get equal hash
        // codes.
        return (31 * Arrays.hashCode(positions)) + Arrays.hashCode(colors);
    }
}
