/*
 * Shows a custom-layout toast near the bottom of the screen, with text from a resource or from a
 * string. The toast is as wide as the screen minus margins. Each call cancels the toast that this
 * same instance showed last, which it holds only weakly.
 */
package app.activity

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.garlatec.android.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ToastPresenter(private val appContext: Context) {

    private var toastRef: WeakReference<Toast?>? = null

    @JvmOverloads
    fun showToast(
        @StringRes messageRes: Int? = null,
        message: String? = null,
        offsetDp: Int = 64,   // Dp 단위 y 오프셋
        isShort: Boolean = true
    ) {
        val view = LayoutInflater.from(appContext.applicationContext).inflate(R.layout.toast, null)

        toastRef?.get()?.cancel()

        // Main.immediate runs the block inline when already on the main thread and posts it
        // otherwise. The view was already inflated on the calling thread.
        MainScope().launch(Dispatchers.Main.immediate) {
            // The result is truncated toward zero by toInt.
            fun Int.dpToPx(ctx: Context): Int {
                return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, this@dpToPx.toFloat(), ctx.resources.displayMetrics
                ).toInt()
            }

            val marginPx = 8.dpToPx(appContext)
            // For example, at width 1080 px and density 2.75, 8 dp is 22 px, leaving 1080 - 44 =
            // 1036 px.
            val contentWidth = appContext.resources.displayMetrics.widthPixels - 2 * marginPx

            view.minimumWidth = contentWidth
            view.layoutParams = LinearLayout.LayoutParams(
                contentWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val toast = Toast(appContext.applicationContext)
            toast.view = view
            // The offset is measured up from the bottom; the default 64 dp becomes 176 px at
            // density 2.75.
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, offsetDp.dpToPx(appContext))
            toast.duration = if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG

            with(view.findViewById<TextView>(R.id.text)!!) {
                // messageRes takes priority over message; if both are null, the layout's own text
                // stays.
                if (messageRes != null) {
                    setText(messageRes)
                } else if (message != null) {
                    setText(message)
                }
            }

            toast.show()
            toastRef = WeakReference(toast)
        }
    }
}
