/*
 * A button whose typeface follows IxmeRioCommon.typefaceLiveData. The init block observes it when
 * the context is a LifecycleOwner, and onAttachedToWindow applies the current value, so a button
 * attached after the value was set still picks it up.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioCommon

@Keep
open class IxmeRioCommonButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
): AppCompatButton(context, attributeSet, defStyleAttr) {

    init {
        (context as? LifecycleOwner)?.let {
            IxmeRioCommon.typefaceLiveData.observe(it, Observer<Typeface?> {
                typeface = it
            })
        }
        // Drops the default press animation and extra font padding, and keeps the text case as
        // given.
        stateListAnimator = null
        includeFontPadding = false
        isAllCaps = false

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        typeface = IxmeRioCommon.typefaceLiveData.value ?: return
    }

    companion object {
        /** Passes an observed value on to [callback] (the body of [CommonButtonObserver]). */
        @JvmStatic
        fun dispatchTypefaceToCallback(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
