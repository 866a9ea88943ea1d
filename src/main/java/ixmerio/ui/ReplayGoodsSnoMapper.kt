/*
 * Function that returns a replay goods entry's nested item sno, which FeedListBuilder uses as the
 * row key.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlin.jvm.functions.Function1

class ReplayGoodsSnoMapper : Function1<IxmeRioReplayGoods, String> {
	override fun invoke(it: IxmeRioReplayGoods): String = it.goods.item.sno
}
