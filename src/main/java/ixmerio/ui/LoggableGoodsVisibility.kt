/*
 * Captures a loggable goods item, a suspend content block and an action callback, then hands all
 * three in that order to BottomOverlay when invoked inside an AnimatedVisibilityScope.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

class LoggableGoodsVisibility(
    private val goods: LoggableGoodsItem<GoodsCore>,
    private val content: suspend () -> Unit,
    private val onAction: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        BottomOverlay(
            goods,
            content,
            onAction,
        )
    }
}
