/*
 * Binds the sort dialog layout: a close image and the list of sort options. inflate creates the
 * tree and passes it to bind, which finds both children and wraps them with the root. The binding
 * holds only these three references, and bind must succeed before any field exists.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Binding for layout/ao_fragment_sort: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoFragmentSortBinding(
    root: ConstraintLayout,
    @JvmField val aoSortClose: AppCompatImageView,
    @JvmField val aoSorts: RecyclerView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoFragmentSortBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoFragmentSortBinding {
            // The root is always inflated with attachToRoot false. When attachToParent is true, a
            // non-null parent then receives it through addView.
            val root = inflater.inflate(R.layout.ao_fragment_sort, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoFragmentSortBinding {
            val aoSortClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_sort_close) ?: throw missing(view, R.id.ao_sort_close)
            // The options list is found after the close image, so a layout missing both reports
            // only ao_sort_close.
            val aoSorts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ao_sorts) ?: throw missing(view, R.id.ao_sorts)
            // The cast to ConstraintLayout runs last. A different root type fails only after both
            // children were found.
            return AoFragmentSortBinding(view as ConstraintLayout, aoSortClose, aoSorts)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
