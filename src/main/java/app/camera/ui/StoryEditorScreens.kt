/*
 * Builds the story editor screen from the view model's state flows. While isTextEditingFlow is
 * true, storyEditor collects the other flows, packs them into one StoryEditorUiState for
 * RalroNoScreen, and may wrap that screen in toggleSection's goods bottom sheet; otherwise only a
 * loading spinner is drawn. The sheet's visibility in isGoodsSheetVisibleFlow and the sheet state
 * are kept in step in both directions.
 */
package app.camera.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color
import story.StoryMediaSource
import story.editor.StickerEditorViewModel
import story.editor.StoryEditorUiState
import story.editor.StoryGoodsViewModel

object StoryEditorScreens {

    /**
     * onBack defaults to viewModel.onClickClose; a null goodsViewModel drops the goods sheet
     * whatever showGoodsTagAction says.
     */
    @Composable
    fun storyEditor(
        viewModel: StickerEditorViewModel,
        onClickComplete: (filePath: String, source: StoryMediaSource) -> Unit,
        onBack: (() -> Unit)? = viewModel::onClickClose,
        onDismiss: (() -> Unit)? = null,
        shareUri: Uri? = null,
        showPromptStickerAction: Boolean = true,
        goodsViewModel: StoryGoodsViewModel? = null,
        showGoodsTagAction: Boolean = true,
        onFinish: (() -> Unit)? = null,
    ) {
        val dialogHandle = LocalSoftwareKeyboardController.current
        // Keyed on Unit, so this runs once per entry into composition; when storyEditor leaves,
        // the Disposer hides the software keyboard.
        DisposableEffect(Unit) {
            Disposer(dialogHandle)
        }

        val isTextEditing by viewModel.isTextEditingFlow.collectAsStateWithLifecycle()
        // The flows below are collected only in this branch, so their collectors start when text
        // editing turns on and stop when it turns off.
        if (isTextEditing) {
            val stickers by viewModel.stickersFlow.collectAsStateWithLifecycle()
            val isDrawingMode by viewModel.isDrawingModeFlow.collectAsStateWithLifecycle()

            // Registered only while this branch is shown; with onBack null it still takes the back
            // press and does nothing.
            BackHandler {
                onBack?.invoke()
            }

            val pendingTextIndex by viewModel.pendingTextIdFlow.collectAsStateWithLifecycle()
            val editingTransform by viewModel.transformFlow.collectAsStateWithLifecycle()
            val isTextStyleVisible by viewModel.isTextStyleVisibleFlow.collectAsStateWithLifecycle()
            val isPickerVisible by viewModel.isPickerVisibleFlow.collectAsStateWithLifecycle()
            val isColorPaletteVisible by viewModel.isPaletteVisibleFlow.collectAsStateWithLifecycle()
            val selectedStickerId by viewModel.selectedStickerIdFlow.collectAsStateWithLifecycle()
            val removalTargetId by viewModel.removalTargetIdFlow.collectAsStateWithLifecycle()
            val isGoodsFilterVisible by viewModel.isGoodsFilterVisibleFlow.collectAsStateWithLifecycle()

            // hideControls merges two flags: with the style panel hidden and the picker shown,
            // false || true gives true. The state object is rebuilt on each recomposition from the
            // collected values.
            val content: @Composable () -> Unit = {
                RalroNoScreen(
                    uiState = StoryEditorUiState(
                        stickers = stickers,
                        isDrawingMode = isDrawingMode,
                        pendingTextIndex = pendingTextIndex,
                        editingTransform = editingTransform,
                        removalTargetId = removalTargetId,
                        isGoodsFilterVisible = isGoodsFilterVisible,
                        hideControls = isTextStyleVisible || isPickerVisible,
                        isColorPaletteVisible = isColorPaletteVisible,
                        selectedStickerId = selectedStickerId,
                        showPromptStickerAction = showPromptStickerAction,
                        showGoodsTagAction = showGoodsTagAction,
                    ),
                    viewModel = viewModel,
                    onClickComplete = onClickComplete,
                    null,
                    onBack = onBack,
                    onDismiss = onDismiss,
                    shareUri = shareUri,
                    onFinish = onFinish,
                )
            }

            when {
                // A goods view model with showGoodsTagAction false still gets the plain content
                // without the sheet.
                goodsViewModel != null && showGoodsTagAction -> toggleSection(viewModel, goodsViewModel, content)
                else -> content()
            }
        } else {
            editorLayout()
        }
    }

    /**
     * Holds the keyboard controller taken during composition; dispose does nothing when no
     * controller was available.
     */
    class Disposer(private val dialogHandle: SoftwareKeyboardController?): DisposableEffectResult {
        override fun dispose() {
            dialogHandle?.hide()
        }
    }

    @Composable
    fun editorLayout() {
        // 로딩만 표시 (상태 관리 없음!)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color.Black, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = androidx.compose.ui.graphics.Color.White
            )
        }
    }

    /**
     * Hosts content under a modal goods sheet. With sheet gestures off the sheet cannot be
     * dragged, and the transparent sheet background leaves only what GoodsSheetContent draws
     * visible.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun toggleSection(viewModel: StickerEditorViewModel, goodsViewModel: StoryGoodsViewModel, content: @Composable () -> Unit) {
        val isGoodsSheetVisible by viewModel.isGoodsSheetVisibleFlow.collectAsStateWithLifecycle()
        // With half-expanded skipped, show goes straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // 시트 상태와 ViewModel 상태 동기화
        LaunchedEffect(isGoodsSheetVisible) {
            // Each change of the flag restarts this effect: true loads the goods data before
            // opening the sheet, false closes it. A flip during the animation cancels it and runs
            // the new branch.
            if (isGoodsSheetVisible) {
                goodsViewModel.loadData()
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }

        // 시트가 닫히면 ViewModel 상태도 업데이트
        LaunchedEffect(sheetState.currentValue) {
            // Catches a sheet that reached Hidden while the flag still says visible and asks the
            // view model to hide it, so both agree again; with the flag already false nothing is
            // sent.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden && isGoodsSheetVisible) {
                viewModel.hideGoodsSheet()
            }
        }

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                GoodsSheetContent(
                    goodsViewModel = goodsViewModel,
                    viewModel = viewModel
                )
            },
            sheetBackgroundColor = androidx.compose.ui.graphics.Color.Transparent,
            sheetGesturesEnabled = false,
            content = content
        )
    }
}
