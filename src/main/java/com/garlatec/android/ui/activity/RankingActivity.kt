/*
 * Hosts the ranking tab fragment in a full-screen container and tells it to show a back button.
 * inflateBinding builds the layout binding by hand. onCreate pads the content view by the system
 * bar insets and then sets the arguments of the fragment found in the container.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.injection.RankingActivityBase
import com.garlatec.android.R
import com.garlatec.android.ui.fragment.ranking.RankingTabFragment
import app.ui.binding.FragmentLayoutBinding

class RankingActivity : RankingActivityBase<FragmentLayoutBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentLayoutBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_ranking, null as ViewGroup?, false)
        // If the layout has no view with the container id, inflation fails at once, and the
        // message names that id's resource.
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.container)
            ?: run {
                val resourceId = R.id.container
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resourceId)))
            }
        // The root of activity_ranking must be a ConstraintLayout; any other root throws
        // ClassCastException here.
        return FragmentLayoutBinding(rootView as ConstraintLayout, fragmentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val androidContent = android.R.id.content
        val contentView = findViewById<View>(androidContent)!!
        // Keeps the content clear of the system bars
        val windowInsetsListener = OnApplyWindowInsetsListener { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them after the
            // padding is applied.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentView, windowInsetsListener)
        val fragment = (this.binding as FragmentLayoutBinding).fragmentContainer.getFragment<RankingTabFragment>()
        // This replaces any arguments the fragment already had with a bundle that holds only
        // SHOW_BACK_BUTTON set to true.
        fragment.setArguments(bundleOf("SHOW_BACK_BUTTON" to true))
    }
}
