/*
 * Describes one goods item shown in a list: its render data, tag, feedback events, uri and
 * logging, with refresh, detach, item-click and badge-click hooks and a Uri.Builder extension that
 * adds log parameters.
 */
package commerce.goods

import android.net.Uri
import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.StateFlow

interface GoodsItemPresenter : GoodsSelectable {
    val render: SelreNo
    val tag: String
    val events: StateFlow<FeedbackResult?>
    val uri: String
    val logging: Logging

    fun refresh()

    fun onDetached()

    fun onItemClick()

    fun onBadgeClick()

    fun Uri.Builder.appendLogParams(): Uri.Builder

    val isAdvertisement: Boolean
}
