/*
 * Applies the insets of type mask 519 as the view's padding and returns a copy with those insets
 * set to none.
 */
package goodsdetail.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// 인셋만큼 패딩을 주고 해당 인셋은 소비한다
class InsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(519)
        // All four sides are overwritten, replacing any earlier padding.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return WindowInsetsCompat.Builder(insets).setInsets(519, Insets.NONE).build()
    }
}
