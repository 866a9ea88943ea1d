/*
 * Inflates or wraps the ao_indicator layout and exposes its single required image view, indicator,
 * with the ConstraintLayout root. inflate builds the view tree and hands it to bind. bind throws a
 * NullPointerException naming the indicator id when that child is absent, and otherwise casts the
 * root.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Binding for layout/ao_indicator: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class IndicatorBinding(
    root: ConstraintLayout,
    @JvmField val indicator: AppCompatImageView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IndicatorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IndicatorBinding {
            val root = inflater.inflate(R.layout.ao_indicator, parent, false)
            // With attachToParent true and a null parent, the safe call skips adding, so the view
            // is returned detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): IndicatorBinding {
            val indicator = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.indicator) ?: throw missing(view, R.id.indicator)
            // Throws ClassCastException here if the root is some other view group.
            return IndicatorBinding(view as ConstraintLayout, indicator)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
