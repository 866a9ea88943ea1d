/*
 * Composable that draws the story editor inside a full-screen black box. It unpacks the UI state
 * and the background processor's media modifier, then hands the stickers, background and listener
 * callbacks to renderStickerList. In NoneMode it also builds the overlay menu through
 * renderOverlay. renderStateContent follows in every mode, and while an upload runs a full-size
 * box on top takes pointer input. Wrapper objects are kept in remember, keyed on their inputs.
 */
package app.camera.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.backgroundrender.BackgroundProcessor
import compose.content.EmptyListCheck
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import story.MediaGradient
import story.MediaType2 as MediaType
import story.OverlayRender
import story.editor.EditMode
import story.editor.StickerEditorListener
import story.editor.StoryMediaSource
import story.editor.StoryEditorUiState
import story.editor.hasStickersOrDialog

class StoryEditorContent(
    private val modifier: Modifier,
    private val state: StoryEditorUiState,
    private val viewModelState: BackgroundProcessor,
    private val onStickerEditorListener: StickerEditorListener,
    private val previewAreaSize: MediaGradient,
    private val isGoodsSheetVisible: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,
    private val fallbackBaseImageUri: Uri,
    private val scope: CoroutineScope,
    private val onGoodsSelected: (String, OverlayRender) -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // Box draws its children in order, so the sticker list, overlay menu, mode content and
        // upload cover are painted from bottom to top.
        Box(
            modifier.fillMaxSize(1.0f).background(androidx.compose.ui.graphics.Color.Black, androidx.compose.ui.graphics.RectangleShape),
            Alignment.TopStart,
        ) {
            val stickers = state.stickers
            val selectedStickerId = state.selectedStickerId
            val background = state.background
            val editMode = state.editMode
            val previewLayout = state.previewLayout
            val isMuted = state.isMuted
            val editingText = state.editingText
            val mediaModifier = viewModelState.mediaModifier
            // Remembered on the listener, so the same wrapper is reused across recompositions
            // until the listener object changes.
            val receiverCallAction = remember(onStickerEditorListener) { ReceiverCallAction(onStickerEditorListener) }
            val onMediaTransformGesture = onStickerEditorListener::onMediaTransformGesture
            val onStickerClick = onStickerEditorListener::onStickerClick
            val onStickerTransformChange = onStickerEditorListener::onStickerTransformChange
            val onStickerDragStart = onStickerEditorListener::onStickerDragStart
            val onStickerDragEnd = onStickerEditorListener::onStickerDragEnd
            // Wraps the goods-sheet visibility state with the fixed argument 1 and is rebuilt only
            // if the state object changes.
            val goodsSheetAction = remember(isGoodsSheetVisible) { EmptyListCheck(isGoodsSheetVisible, 1) }
            renderStickerList(
                stickers,
                editMode,
                background,
                previewLayout,
                previewAreaSize,
                isMuted,
                editingText,
                selectedStickerId,
                goodsSheetAction,
                receiverCallAction,
                onClose,
                onMediaTransformGesture,
                onStickerClick,
                onStickerTransformChange,
                onStickerDragStart,
                onStickerDragEnd,
                mediaModifier,
            )
            // The overlay menu and the values derived for it exist only in NoneMode; other modes
            // get just the sticker list and renderStateContent.
            if (state.editMode is EditMode.NoneMode) {
                // True only for a LocalMedia background of type VIDEO; a remote background never
                // sets it.
                val baseOnlyEdit = background is StoryMediaSource.LocalMedia && background.type == MediaType.VIDEO
                // Recomputed only when the sticker list or the selected id changes; its negation
                // goes to renderOverlay.
                val hasSelectedSticker = remember(stickers, selectedStickerId) {
                    containsSelectedSticker(stickers, selectedStickerId)
                }
                // The goods tag needs both the sheet flag and hasStickersOrDialog to hold for the
                // stickers and background.
                val showGoodsTag = isGoodsSheetVisible.value && hasStickersOrDialog(stickers, background)
                // Local media gives its uri directly, while remote media gives a parsed uri only
                // for IMAGE, so a remote video resolves to null.
                val resolvedStoryBackground = when (background) {
                    is StoryMediaSource.LocalMedia -> background.uri
                    is StoryMediaSource.RemoteMedia -> {
                        val media = background.media
                        media.url.takeIf { media.type == MediaType.IMAGE }?.let { Uri.parse(it) }
                    }
                    null -> null
                }
                // A null result, such as from a remote video or a missing background, falls back
                // to fallbackBaseImageUri.
                val menuBaseImageUri = resolvedStoryBackground ?: fallbackBaseImageUri
                val onClickTextInput = onStickerEditorListener::onClickTextInput
                // Object whose invoke calls onClickPromptSticker on the listener; it is built once
                // per listener.
                val onClickPromptSticker = remember(onStickerEditorListener) {
                    PromptStickerClickRef(
                        0,
                        onStickerEditorListener,
                        StickerEditorListener::class.java,
                        "onClickPromptSticker",
                        "onClickPromptSticker()V",
                        0,
                    )
                }
                val onClickGoodsTag = onStickerEditorListener::onClickGoodsTag
                val onToggleMute = onStickerEditorListener::onToggleMute
                // Keyed on the whole state, so any state change creates a new capture action that
                // holds the latest state.
                val overlayCaptureAction = remember(state, onStickerEditorListener, scope, viewModelState, onGoodsSelected) {
                    OverlayCaptureAction(state, onStickerEditorListener, scope, viewModelState, onGoodsSelected)
                }
                renderOverlay(
                    state.stickers,
                    state.isUploading,
                    !hasSelectedSticker,
                    showGoodsTag,
                    state.isGoodsSheetVisible,
                    state.hasReservedPromptSticker,
                    state.isGoodsEditMode,
                    baseOnlyEdit,
                    state.isMuted,
                    onSuccess,
                    onDismiss,
                    menuBaseImageUri,
                    onClickTextInput,
                    onClickPromptSticker,
                    onClickGoodsTag,
                    onToggleMute,
                    overlayCaptureAction,
                )
            }
            // Runs in every edit mode after the overlay, receiving the mode plus the text, prompt,
            // style and palette callbacks.
            renderStateContent(
                state.editMode,
                onStickerEditorListener::onCompleteTextEdit,
                onStickerEditorListener::onCompletePromptEdit,
                onStickerEditorListener::onClickTextStyleButton,
                onStickerEditorListener::onClickPaletteButton,
            )
            // Drawn last, this box covers the whole editor during an upload; pointerInput keyed on
            // Unit keeps one handler for as long as the box exists.
            if (state.isUploading) {
                Box(
                    Modifier.fillMaxSize(1.0f).pointerInput(
                        Unit,
                        remember(onStickerEditorListener) { ViewModelFunction3(onStickerEditorListener) },
                    ),
                )
            }
        }
    }
}
