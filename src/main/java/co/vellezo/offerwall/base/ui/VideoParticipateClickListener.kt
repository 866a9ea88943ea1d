/*
 * Click listener that calls participate on VideoDetailActivity's view model, ignoring which view
 * was clicked.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

internal class VideoParticipateClickListener(private val owner: VideoDetailActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.viewModel.participate()
    }
}
