/*
 * On disposal, paints the main activity's divider with the given color; if the fragment is
 * detached or hosted by another activity, the cast yields null and nothing changes.
 */
package app.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.garlatec.android.databinding.ActivityMainBinding
import com.garlatec.android.ui.activity.main.MainActivity

class StatusBarColorEffect(
    private val color: Color,
    private val fragment: HomeFragment,
) : DisposableEffectResult {
    override fun dispose() {
        val mainActivity = fragment.activity as? MainActivity
        if (mainActivity != null) {
            (mainActivity.binding as ActivityMainBinding).divider.setBackgroundColor(color.toArgb())
        }
    }
}
