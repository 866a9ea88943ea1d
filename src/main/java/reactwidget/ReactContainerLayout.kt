package reactwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container ReactScreenFragment puts its React surface in, filling it. */
class ReactContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
