/*
 * Turns the splash layout into typed view references. Both inflate overloads inflate the layout
 * without attaching it, add the root to the parent only when asked, and then pass the root to
 * bind, which finds the info and reward text views and builds the binding around them.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_fragment_splash: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class SplashBinding(
    root: ConstraintLayout,
    @JvmField val aoSplashInfo: AOTextView,
    @JvmField val aoSplashReward: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SplashBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
            // Inflating with attach set to false returns the layout's own root instead of the
            // parent, which bind needs; any attaching is done by addView on the next line.
            val root = inflater.inflate(R.layout.ao_fragment_splash, parent, false)
            // With a null parent, attachToParent true is ignored and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): SplashBinding {
            val aoSplashInfo = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_splash_info) ?: throw missing(view, R.id.ao_splash_info)
            val aoSplashReward = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_splash_reward) ?: throw missing(view, R.id.ao_splash_reward)
            // The cast throws ClassCastException when the view given to bind is not a
            // ConstraintLayout.
            return SplashBinding(view as ConstraintLayout, aoSplashInfo, aoSplashReward)
        }

        /**
         * getResourceName turns the numeric id into its full resource name for the message.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
