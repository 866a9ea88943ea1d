/*
 * Builds a blur RenderEffect, passing radius and edgeTreatment as the X and Y blur radii and
 * clamping edges.
 */
package app.render;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class BlurEffects {

    public static RenderEffect createBlurEffect(final float radius, final float edgeTreatment) {
        return RenderEffect.createBlurEffect(radius, edgeTreatment, Shader.TileMode.CLAMP);
    }
    
}
