package screen

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * A screen's title, bound to the activity that shows the screen: the activity's title (what the
 * recents list and accessibility announce) follows the screen's name, and the activity's own
 * action bar shows only when [bind] asks for it (screens that draw their own top bar keep it
 * hidden). A title set before binding is applied when the activity binds.
 */
class TitleBar {
    private var activity: WeakReference<Activity>? = null
    private var title: CharSequence? = null

    fun bind(activity: Activity, showActionBar: Boolean) {
        this.activity = WeakReference(activity)
        (activity as? AppCompatActivity)?.supportActionBar?.let { if (showActionBar) it.show() else it.hide() }
        title?.let { activity.title = it }
    }

    fun setTitle(title: CharSequence) {
        this.title = title
        activity?.get()?.title = title
    }
}
