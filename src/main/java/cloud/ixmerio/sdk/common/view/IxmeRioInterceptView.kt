/*
 * Inflates an intercept layout into a ConstraintLayout whose dispatchTouchEvent always returns
 * false without calling super, so neither it nor its children receive touches and no event is
 * consumed here.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import cloud.ixmerio.sdk.common.R

class IxmeRioInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_intercept_ixmerio, this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
