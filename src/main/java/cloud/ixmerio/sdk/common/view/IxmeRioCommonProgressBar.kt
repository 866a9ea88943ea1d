/*
 * Inflates a layout holding a ProgressBar into this ConstraintLayout and exposes that bar through
 * a lazily looked-up property.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import cloud.ixmerio.sdk.common.R

class IxmeRioCommonProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_common_progress_ixmerio, this)
    }

    /**
     * Resolved on first read, after init has already inflated the layout into this view.
     */
    val progress by lazy {
        findViewById<ProgressBar>(R.id.commonProgressBar)
    }

}
