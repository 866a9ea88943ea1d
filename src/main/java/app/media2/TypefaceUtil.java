/*
 * Creates a non-italic version of a typeface at the given numeric weight.
 */
package app.media2;

import android.graphics.Typeface;

public final class TypefaceUtil {
    public static Typeface createWeightedTypeface(Typeface typeface, int weight) {
        return Typeface.create(typeface, weight, false);
    }
}
