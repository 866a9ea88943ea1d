/*
 * An edit text that takes its typeface from IxmeRioCommon.typefaceLiveData, observed when the
 * context is a LifecycleOwner and read again on attach, with extra font padding turned off.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioCommon

@Keep
open class IxmeRioCommonEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
): AppCompatEditText(context, attributeSet, defStyleAttr) {
    init {
        (context as? LifecycleOwner)?.let {
            // LiveData delivers only while the owner is at least started and drops the observer
            // when it is destroyed.
            IxmeRioCommon.typefaceLiveData.observe(it, Observer<Typeface?> {
                setTypeface(it)
            })
        }
        includeFontPadding = false
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returns early when no typeface is set, keeping the one from the style or attributes.
        typeface = IxmeRioCommon.typefaceLiveData.value ?: return
    }

    companion object {
        /** Passes an observed value on to [callback] (the body of [CommonEditTextObserver]). */
        @JvmStatic
        fun dispatchTypefaceToEditCallback(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
