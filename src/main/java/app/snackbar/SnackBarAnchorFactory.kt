/*
 * Builds the anchor view: a CoordinatorLayout that fills the parent's width, wraps its height, and
 * is tagged with a string-resource value.
 */
package app.snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garlatec.android.R

class SnackBarAnchorFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return CoordinatorLayout(context).apply {
            // The tag is read from resources on each invoke, using the passed context.
            tag = context.getString(R.string.snack_bar_anchor)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
