/*
 * Pads the view by the system bar insets on the left, right and bottom, keeps the top at zero, and
 * returns the insets unchanged.
 */
package app.injection

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, 0, bars.right, bars.bottom)
        return insets
    }
}
