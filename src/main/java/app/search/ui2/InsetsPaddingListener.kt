/*
 * Applies the window insets picked by one type mask as the view's padding, then returns a copy
 * with those insets set to zero; each call replaces all four padding values.
 */
package app.search.ui2

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMask = 519
        val inset = insets.getInsets(typeMask)

        v.setPadding(inset.left, inset.top, inset.right, inset.bottom)

        // The insets applied as padding are consumed for the children
        return WindowInsetsCompat
            .Builder(insets)
            .apply {
                setInsets(typeMask, Insets.NONE)
            }.build()
    }
}
