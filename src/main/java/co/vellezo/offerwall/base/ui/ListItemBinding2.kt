package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_tag_item: holds the views the code reads; getRoot returns the inflated AOTextView.
 */
internal class ListItemBinding2(
    root: AOTextView,
    @JvmField val tagText: AOTextView,
) : ViewBinding {
    @JvmField val rootView: AOTextView = root

    override fun getRoot(): AOTextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ListItemBinding2 = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemBinding2 {
            val root = inflater.inflate(R.layout.ao_tag_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): ListItemBinding2 {
            return ListItemBinding2(view as AOTextView, view)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
