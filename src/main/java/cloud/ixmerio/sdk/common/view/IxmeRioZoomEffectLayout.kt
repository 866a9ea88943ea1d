/*
 * A clickable ConstraintLayout that animates a separate zoomView on touch, playing zoom-out on
 * ACTION_DOWN and zoom-in on ACTION_UP or ACTION_CANCEL. The listener always returns false, so the
 * layout's normal touch handling, clicks included, still runs.
 */
package cloud.ixmerio.sdk.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import cloud.ixmerio.sdk.common.R

@SuppressLint("ClickableViewAccessibility")
class IxmeRioZoomEffectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Being clickable keeps the gesture coming after ACTION_DOWN, so the matching UP or CANCEL
        // arrives.
        isClickable = true
        setOnTouchListener { _, motionEvent ->
            val target = zoomView ?: return@setOnTouchListener false

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    target.run {
                        // Stops any running animation so that a quick tap starts the new one from
                        // its beginning.
                        clearAnimation()
                        startAnimation(
                            AnimationUtils.loadAnimation(target.context, R.anim.ixmerio_zoom_out)
                        )
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.run {
                        clearAnimation()
                        startAnimation(
                            AnimationUtils.loadAnimation(target.context, R.anim.ixmerio_zoom_in)
                        )
                    }
                }

                else -> {}

            }
            false
        }
    }

    /**
     * While null, the listener ignores touches.
     */
    var zoomView: View? = null
}
