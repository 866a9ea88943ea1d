/*
 * Holds shared easing values for the onboarding sticker animations. OnboardEnvelope uses easing as
 * the tween easing for its looping card bounce.
 */
package sticker.animation

import androidx.compose.animation.core.CubicBezierEasing

object OnboardAnimationConstants {
    /**
     * Created once, when the object is first accessed, and shared by every caller.
     */
    val easing = CurveEasing()
    /**
     * A cubic Bézier from (0,0) to (1,1), with control points at (0.5, 0) and (0, 1).
     */
    val bounceEasing = CubicBezierEasing(0.5f, 0f, 0f, 1f)

    @JvmField
    val bounceCurve: FloatArray = floatArrayOf(
        0.0f, 0.0013f, 0.0052f, 0.0116f, 0.0207f, 0.0323f, 0.0466f, 0.0634f,
        0.0828f, 0.1048f, 0.1294f, 0.1566f, 0.1863f, 0.2187f, 0.2536f, 0.2912f,
        0.3313f, 0.374f, 0.4193f, 0.4672f, 0.5177f, 0.5707f, 0.6264f, 0.6846f,
        0.7455f, 0.8089f, 0.8749f, 0.9435f, 0.992f, 0.9532f, 0.917f, 0.8834f,
        0.8524f, 0.8239f, 0.7981f, 0.7748f, 0.7541f, 0.736f, 0.7205f, 0.7076f,
        0.6973f, 0.6896f, 0.6844f, 0.6819f, 0.6819f, 0.6845f, 0.6897f, 0.6975f,
        0.7079f, 0.7209f, 0.7365f, 0.7547f, 0.7754f, 0.7987f, 0.8247f, 0.8532f,
        0.8843f, 0.918f, 0.9543f, 0.9931f, 0.9819f, 0.9624f, 0.9455f, 0.9312f,
        0.9195f, 0.9103f, 0.9038f, 0.8998f, 0.8985f, 0.8997f, 0.9035f, 0.9099f,
        0.9189f, 0.9305f, 0.9447f, 0.9615f, 0.9808f, 0.9985f, 0.9872f, 0.9784f,
        0.9722f, 0.9686f, 0.9676f, 0.9692f, 0.9734f, 0.9801f, 0.9895f, 0.9992f,
        0.9935f, 0.9903f, 0.9897f, 0.9917f, 0.9963f, 0.9984f, 0.9967f, 0.9976f,
        0.9995f, 0.999f, 0.9997f, 0.9999f, 1.0f,
    )
}
