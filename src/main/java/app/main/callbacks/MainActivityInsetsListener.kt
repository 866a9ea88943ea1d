package app.main.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.garlatec.android.databinding.ActivityMainBinding
import com.garlatec.android.ui.activity.main.MainActivity

/**
 * The main screen draws edge to edge: the tabs handle the status bar themselves, and the bottom
 * navigation is lifted above the navigation bar. The insets go on to the children unchanged.
 */
class MainActivityInsetsListener(private val activity: MainActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = systemBars.left, right = systemBars.right)
        (activity.binding as ActivityMainBinding).bottomNavigation.updatePadding(bottom = systemBars.bottom)
        return insets
    }
}
