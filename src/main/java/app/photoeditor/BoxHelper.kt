/*
 * Removes the selection look from every direct child of the editor view and clears the selected
 * view.
 */
package app.photoeditor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garlatec.android.R

internal class BoxHelper(
    val photoEditorView: PhotoEditorView,
    val viewState: ViewState,
) {
    fun clearBoxes() {
        val childCount = photoEditorView.childCount
        for (i in 0 until childCount) {
            val child = photoEditorView.getChildAt(i)
            // A resource id of 0 removes the border background.
            child.findViewById<FrameLayout>(R.id.frmBorder)?.setBackgroundResource(0)
            child.findViewById<ImageView>(R.id.imgPhotoEditorClose)?.visibility = View.GONE
        }
        viewState.selectedView = null
    }
}
