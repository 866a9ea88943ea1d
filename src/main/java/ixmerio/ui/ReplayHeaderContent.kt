/*
 * Draws the replay header as AnimatedVisibility content by forwarding the campaign's title, user
 * count and like count, the live flag and both click callbacks to renderFeedItem.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign

class ReplayHeaderContent(
    private val campaign: IxmeRioReplayCampaign,
    private val isLive: Boolean,
    private val onClickLike: () -> Unit,
    private val onClickClose: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The scope and changed arguments are not used. The composer and the trailing numeric
        // arguments are passed to renderFeedItem unchanged, and the label text is always the fixed
        // string LIVE.
        renderFeedItem(
            title = campaign.title,
            userCount = campaign.userCount,
            likeCount = campaign.likeCount,
            isLive = isLive,
            onClickLike = onClickLike,
            onClickClose = onClickClose,
            text = "LIVE",
            composer,
            1572864,
            0
        )
    }
}
