/*
 * Applies a shared typeface from IxmeRioCommon to a text view. When the context is a
 * LifecycleOwner, init observes the typeface live data so later changes reach the view;
 * onAttachedToWindow also applies the current value, which covers contexts without a lifecycle.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.sdk.common.IxmeRioCommon

@Keep
open class IxmeRioCommonTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        // Other contexts get no observer and only see the typeface present when the view is
        // attached.
        if(context is LifecycleOwner) {
            IxmeRioCommon.typefaceLiveData.observe(context) { typeface ->
                setTypeface(typeface)
            }
        }
        includeFontPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        IxmeRioCommon.typefaceLiveData.value?.let {
            typeface = it
        }
    }

    companion object {
        /** Passes an observed value on to [callback] (the body of [CommonTextViewObserver]). */
        @JvmStatic
        fun invokeCallback(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
