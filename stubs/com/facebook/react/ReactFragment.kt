// Stand-in for React Native's ReactFragment (react-android's native runtime cannot load under Robolectric): a fragment that would host the JavaScript component named in its arguments; here its view stays empty.
package com.facebook.react

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class ReactFragment : Fragment() {
    /** The root view of the React surface: empty, since no JavaScript instance runs here. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)

    companion object {
        const val ARG_COMPONENT_NAME = "arg_component_name"
        const val ARG_LAUNCH_OPTIONS = "arg_launch_options"
    }
}
