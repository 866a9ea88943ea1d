package viewtracking

import android.content.res.Resources
import android.view.View
import android.widget.Button
import app.clicks.target.ClickTarget

class ViewTargetFinder : ViewTargetLocator {
    /**
     * Reused on every call, so one instance must not locate from two threads at once.
     */
    private val locationBuffer = IntArray(2)

    /**
     * Resolves [ClickTarget] for a given view and click position.
     * Only the given view is considered: it must be clickable, visible and contain the position.
     *
     * @param targetView The view where the click occurred
     * @param position The click position (x, y) in screen coordinates
     * @return [ClickTarget] if the view matches, null otherwise
     */
    override fun locate(
        targetView: View,
        position: Pair<Float, Float>
    ): ClickTarget? {
        val (x, y) = position
        targetView.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0]
        val top = locationBuffer[1]

        // Verify the click position is within this view's bounds and the view is clickable and visible
        if (x < left || x > left + targetView.width || y < top || y > top + targetView.height ||
            !targetView.isClickable || targetView.visibility != View.VISIBLE
        ) {
            return null
        }

        val canonicalClassName = targetView.javaClass.canonicalName
        val viewClassName =
            canonicalClassName
                ?: targetView.javaClass.simpleName

        val viewResourceId: String? =
            runCatching {
                // Views without an id or with a generated id have no resource entry
                if (targetView.id == View.NO_ID ||
                    (targetView.id and 0xffffff.inv()) == 0 && (targetView.id and 0xffffff) != 0
                ) {
                    throw Resources.NotFoundException()
                }
                targetView.context.resources?.getResourceEntryName(targetView.id) ?: ""
            }.getOrElse {
                // Lookup failures fall back to the hex id, e.g. 0x7f0a0012; no id gives null.
                if (targetView.id != View.NO_ID) "0x${targetView.id.toString(16)}" else null
            }

        val hierarchyClassName =
            buildList {
                var view: View? = targetView
                // Stops at the first parent that is not a View, so the order runs from the clicked
                // view up.
                while (view != null) {
                    add(view.javaClass.simpleName)
                    view = view.parent as? View
                }
            }.joinToString(" → ")

        val tagValue = targetView.tag

        val viewTag =
            when (tagValue) {
                is String, is Number, is Boolean, is Char -> tagValue.toString()
                else -> null
            }

        val buttonText = (targetView as? Button)?.text?.toString()

        return ClickTarget(
            view = targetView,
            viewClassName = viewClassName,
            viewResourceId = viewResourceId,
            viewTag = viewTag,
            viewText = buttonText,
            viewType = "android_view",
            hierarchyClassName = hierarchyClassName,
        )
    }
}
