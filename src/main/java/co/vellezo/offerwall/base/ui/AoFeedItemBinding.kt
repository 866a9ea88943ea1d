/*
 * Binds one feed row: a thumbnail, label and subtitle texts, two reward views, a "new" marker and
 * a highlight badge. Both reward views are required even though only one type is two-line, so the
 * layout must contain both. inflate inflates detached and then calls bind, which performs every
 * lookup and builds the binding. No state beyond the view references is kept.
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
import co.vellezo.offerwall.base.ui.view.AOTwoLineTextView

/**
 * Binding for layout/ao_feed_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoFeedItemBinding(
    root: ConstraintLayout,
    @JvmField val aoThumbImage: AppCompatImageView,
    @JvmField val labelTextView: AOTextView,
    @JvmField val subtitleTextView: AOTextView,
    @JvmField val aoFeedReward: AOTextView,
    @JvmField val aoFeedRewardTwoLine: AOTwoLineTextView,
    @JvmField val aoFeedNew: View,
    @JvmField val highlightBadge: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoFeedItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoFeedItemBinding {
            // The row is inflated detached from any parent. The explicit addView below is the only
            // way it gets attached.
            val root = inflater.inflate(R.layout.ao_feed_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoFeedItemBinding {
            // Each lookup searches the descendants of view, not view itself, and the first absent
            // id stops binding with an exception.
            val aoThumbImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_thumb_image) ?: throw missing(view, R.id.ao_thumb_image)
            val labelTextView = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_feed_label) ?: throw missing(view, R.id.ao_feed_label)
            val subtitleTextView = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_feed_subtitle) ?: throw missing(view, R.id.ao_feed_subtitle)
            val aoFeedReward = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_feed_reward) ?: throw missing(view, R.id.ao_feed_reward)
            // This view must be an AOTwoLineTextView. It is required alongside the single-line
            // reward text above, so removing either from the layout breaks binding.
            val aoFeedRewardTwoLine = ViewBindings.findChildViewById<AOTwoLineTextView>(view, R.id.ao_feed_reward_two_line) ?: throw missing(view, R.id.ao_feed_reward_two_line)
            val aoFeedNew = ViewBindings.findChildViewById<View>(view, R.id.ao_feed_new) ?: throw missing(view, R.id.ao_feed_new)
            // The badge is looked up last, so it is reported as missing only when every earlier
            // view was found.
            val highlightBadge = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_feed_highlight_badge) ?: throw missing(view, R.id.ao_feed_highlight_badge)
            // The arguments follow the constructor order exactly. The root cast comes after all
            // lookups succeed.
            return AoFeedItemBinding(view as ConstraintLayout, aoThumbImage, labelTextView, subtitleTextView, aoFeedReward, aoFeedRewardTwoLine, aoFeedNew, highlightBadge)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
