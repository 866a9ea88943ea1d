/*
 * Hosts the goods selection screen in a bottom sheet, wiring confirm to the sticker adder and
 * dismiss to the editor view model.
 */
package app.camera.ui

import androidx.compose.runtime.Composable
import app.goodsselect2.GoodsSelectScreen
import story.editor.StickerEditorViewModel
import story.editor.StoryGoodsViewModel

/** 단순 굿즈 스티커를 추가하는 BottomSheet 콘텐츠 (굿즈 선택화면/ GoodsSelectScreen)  */
@Composable
fun GoodsSheetContent(ralroNoState: StoryGoodsViewModel, editorViewModel: StickerEditorViewModel) {
    // One StoryGoodsViewModel serves as the screen's actions and as the adder's lookup source.
    GoodsSelectScreen(
        actions = ralroNoState,
        onConfirm = GoodsStickerAdder(ralroNoState, editorViewModel),
        onDismiss = editorViewModel::onDismissGoodsSheet,
        null,
    )
}
