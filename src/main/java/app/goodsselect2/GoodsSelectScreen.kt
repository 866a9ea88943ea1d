/*
 * Draws the goods picker sheet by driving the Compose Composer directly. Inside a restart group it
 * either skips, when no argument changed and the composer is skipping, or collects the view
 * model's search state and goods and renders a ContentBlock whose content is a GoodsSheetContent.
 * Ending the group registers a rerun with the same arguments for later recomposition.
 */
package app.goodsselect2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lambda.ComposableLambdaFactory
import app.state.StateCollector
import app.ui2.AppBarState
import app.ui2.ContentBlock
import story.editor.StoryGoodsViewModel

fun GoodsSelectScreen(
    viewModel: StoryGoodsViewModel,
    onSelectGoods: (Long) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
)
{
    val restartComposer = composer!!.startRestartGroup(-294364236)
    val resultModifier: Modifier?
    if (((((if (restartComposer.changedInstance(viewModel)) 4 else 2) or changed or
                (if (restartComposer.changedInstance(onSelectGoods)) 32 else 16) or
                (if (restartComposer.changedInstance(onClose)) 256 else 128) or 0xc00)
                and 0x493) == 1170) && restartComposer.skipping
    )
    {
        // Skipping keeps the earlier output, and the passed modifier is handed on to the rerun
        // unchanged.
        restartComposer.skipToGroupEnd()
        resultModifier = modifier
    }
    else
    {
        val searchState = StateCollector.collectAsState(viewModel.searchState, restartComposer)
        val goodsState = StateCollector.collectAsState(viewModel.goods, restartComposer)
        val appBar = AppBarState.None
        val defaultModifier = Modifier
        // Takes 80% of the available height, with no app bar, and starts expanded.
        ContentBlock(
            modifier = defaultModifier.fillMaxHeight(0.8f),
            backgroundColor = null,
            appbar = appBar,
            expanded = true,
            content = ComposableLambdaFactory.create(
                -59696357,
                GoodsSheetContent(goodsState, viewModel, onClose, onSelectGoods, searchState),
                restartComposer
            ),
            composer = restartComposer,
            changed = 27648,
            default = 2,
        )
        resultModifier = defaultModifier
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null)
    {
        // A rerun is registered only when endRestartGroup returns a scope; it calls this function
        // again with the stored arguments and the recorded modifier.
        scope.updateScope { nextComposer, _ ->
            GoodsSelectScreen(
                viewModel = viewModel,
                onSelectGoods = onSelectGoods,
                onClose = onClose,
                modifier = resultModifier,
                composer = nextComposer,
                changed = changed or 1,
            )
        }
    }
}
