/*
 * Binds one row of the sort options list: a check image and the option's name text. inflate
 * inflates detached, optionally attaches to a non-null parent, and then binds. bind finds both
 * children and fails on the first missing one.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_sort_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoSortItemBinding(
    root: ConstraintLayout,
    @JvmField val aoSortCheck: AppCompatImageView,
    @JvmField val aoSortName: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoSortItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoSortItemBinding {
            // The parent, when given, is used only for layout params. The root is attached on the
            // next line only if requested.
            val root = inflater.inflate(R.layout.ao_sort_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoSortItemBinding {
            // The check image is resolved first, so it is the one named when both views are
            // absent.
            val aoSortCheck = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_sort_check) ?: throw missing(view, R.id.ao_sort_check)
            val aoSortName = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_sort_name) ?: throw missing(view, R.id.ao_sort_name)
            // The root must be a ConstraintLayout. The cast runs only after both lookups succeed.
            return AoSortItemBinding(view as ConstraintLayout, aoSortCheck, aoSortName)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
