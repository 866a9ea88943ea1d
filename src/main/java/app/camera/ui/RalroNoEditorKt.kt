/*
 * Composes the story editor screen. RalroNoScreen builds a BackgroundProcessor over fixed cache
 * files, derives the background gradient and the reference-background flag, and hands everything
 * to RalroNoEditorContent inside composition locals marking the editor context. renderStateContent
 * shows the text or prompt editor over a backdrop according to the current TextInputMode.
 * renderStickerList lays out the 9:16 canvas with gestures, optional blur, filtered and z-ordered
 * stickers, and a delete-zone indicator driven by isItemActive. renderOverlay fades the toolbar in
 * and out.
 */
@file:JvmName("StoryComposables")

package app.camera.ui

import android.net.Uri
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.backgroundrender.BackgroundProcessor
import app.backgroundrender.VideoExporter
import app.backgroundrender.rememberBackgroundGradient
import app.backgroundrender.storyCanvasGestures
import app.snackbar.SnackBarAnchor
import app.story.deletezone.rememberDeleteZoneState
import app.story.input.InputBackdrop
import app.story.locals.LocalInRalroNo
import app.story.locals.LocalInStoryEditor
import app.story.ui.PromptInputScreen
import app.story.ui.StoryMediaContent
import app.story.ui.TextStickerEditor
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import java.io.File
import story.MediaGradient
import story.MediaTransform
import story.editor.StickerEditorListener
import story.editor.StoryEditorUiState
import story.editor.StoryMediaSource
import story.editor.TextInputMode

/** Renders the live story editor screen. */
@Composable
fun RalroNoScreen(
    state: StoryEditorUiState,
    actions: StickerEditorListener,
    onClickComplete: (String?, List<StickerContent>?) -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    uri: Uri?,
    onSave: (() -> Unit)?
) {
    // The overlay path controls the reference background: when it is null the flag starts true,
    // otherwise it starts false.
    val cachedOverlayPath: String? = state.baseOverlayUrl
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current
    // Keyed on graphicsLayer and context, so the processor is rebuilt only when either changes;
    // every instance writes to the same four fixed file names in the cache directory.
    val processor: BackgroundProcessor = remember(graphicsLayer, context) {
        BackgroundProcessor(
            context,
            graphicsLayer,
            File(context.cacheDir, "ralnenia_live_story_overlay.png"),
            File(context.cacheDir, "ralnenia_live_story_background.jpg"),
            File(context.cacheDir, "ralnenia_live_story_background.mp4"),
            File(context.cacheDir, "ralnenia_live_story_background_thumbnail.jpg"),
            VideoExporter(context)
        )
    }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on cachedOverlayPath, so a later toggle of this flag survives recomposition only until
    // the path changes, which resets it from the path's nullness.
    val showReferenceBackground = remember(cachedOverlayPath) { mutableStateOf(cachedOverlayPath == null) }
    // May be null, and is passed down as such to the editor content.
    val backgroundGradient: MediaGradient? = rememberBackgroundGradient(processor, state.background)

    // Both locals read true for everything composed inside this block, letting shared story
    // components detect they are inside this editor.
    CompositionLocalProvider(
        LocalInStoryEditor provides true,
        LocalInRalroNo provides true
    ) {
        RalroNoEditorContent(
            modifier,
            state,
            processor,
            actions,
            backgroundGradient,
            showReferenceBackground,
            onSave,
            onBack,
            onDismiss,
            uri,
            coroutineScope,
            onClickComplete
        )
    }
}

/** Renders the state content of the editor. */
@Composable
fun renderStateContent(
    mode: TextInputMode,
    onTextChange: (String, TextStickerRender) -> Unit,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit
) {
    // Returning early means NoneMode draws neither backdrop nor editor; the NoneMode branch below
    // only keeps the when exhaustive.
    if (mode is TextInputMode.NoneMode) return
    // Composed before the editor, so it sits underneath it.
    InputBackdrop(null)

    when (mode) {
        is TextInputMode.NoneMode -> {}
        is TextInputMode.TextMode -> {
            val initialText: String = mode.initialText
            val initialRender: TextStickerRender = mode.initialRender
            // The fifth argument is true only when the mode carries an editingStickerId, i.e. an
            // existing sticker is being changed rather than a new one created.
            TextStickerEditor(
                initialText,
                onTextChange,
                Modifier.fillMaxSize(),
                initialRender,
                mode.editingStickerId != null,
                onCancel,
                onRetry
            )
        }
        is TextInputMode.PromptMode -> {
            // Only onConfirm reaches the prompt screen; onTextChange, onCancel and onRetry are
            // used by the text editor alone.
            PromptInputScreen(mode.initialPromptText, onConfirm, Modifier.fillMaxSize())
        }
    }
}

/** Renders the sticker list over the canvas. */
@Composable
fun BoxScope.renderStickerList(
    stickers: List<StickerContent>,
    mode: TextInputMode,
    background: StoryMediaSource,
    transform: MediaTransform,
    gradient: MediaGradient?,
    mediaEnabled: Boolean,
    overlayUrl: String?,
    draggingStickerId: Long?,
    onClickCanvas: () -> Unit,
    onTapEmptyArea: () -> Unit,
    onPressEmptyArea: (() -> Unit)?,
    onTransformBackground: (Offset, Offset, Float, Float) -> Unit,
    onStickerTap: (StickerContent) -> Unit,
    onStickerMove: (StickerContent, Offset) -> Unit,
    onStickerDragStart: (StickerContent) -> Unit,
    onStickerDragEnd: (StickerContent, Offset) -> Unit,
    modifier: Modifier
) {
    // Delete-zone state is recreated when the dragged sticker id changes.
    val deleteZone = rememberDeleteZoneState(draggingStickerId)
    // Id of the sticker currently open in an editor; NoneMode has none.
    val editingStickerId: Long? = when (mode) {
        is TextInputMode.TextMode -> mode.editingStickerId
        is TextInputMode.PromptMode -> mode.editingStickerId
        is TextInputMode.NoneMode -> null
    }
    // True only when the dragged id matches a sticker in the list that is visible; a null dragging
    // id gives false.
    val isDraggingDeletable = remember(stickers, draggingStickerId) {
        isItemActive(stickers, draggingStickerId)
    }
    // Stickers that can be picked up, excluding locked ones and the one being edited
    val interactiveStickers = remember(stickers, editingStickerId) {
        stickers.filter { !it.isLocked() && it.id != editingStickerId }
    }
    // The sticker being edited is hidden from the canvas while its editor is open; locked stickers
    // are still drawn here even though they are excluded from interactiveStickers.
    val sortedStickers = remember(stickers, editingStickerId) {
        stickers.filter { it.id != editingStickerId }.sortedWith(StickerZOrderComparator())
    }

    // 0.5625 is 9/16, giving a portrait canvas pinned to the top below the status bar with corners
    // rounded at 16 percent of its size.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .windowInsetsPadding(WindowInsets.statusBars)
            .aspectRatio(0.5625f)
            .clip(RoundedCornerShape(16))
    ) {
        // True when no editor is open; it feeds the gesture handler and decides the blur below.
        val isEmptyMode = mode is TextInputMode.NoneMode
        // Background pan and zoom are offered only for UserMedia; other sources pass null so their
        // transform callback is never wired.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(deleteZone.modifier)
                .storyCanvasGestures(
                    isEmptyMode,
                    onTapEmptyArea,
                    onPressEmptyArea,
                    if (background is StoryMediaSource.UserMedia) onTransformBackground else null
                )
        ) {
            // The media is blurred behind the text and prompt editors where blur is supported
            val mediaModifier = Modifier.fillMaxSize().let {
                // Modifier.blur only takes effect on API 31 and above, so older devices keep the
                // plain modifier; the rectangle edge treatment keeps the 20 dp blur inside the
                // canvas bounds.
                if (!isEmptyMode && Build.VERSION.SDK_INT >= 31) {
                    it.blur(20.dp, BlurredEdgeTreatment(RectangleShape))
                } else {
                    it
                }
            }
            StoryMediaContent(background, transform, mediaEnabled, mediaModifier, gradient) {
                // The caller's modifier goes to the sticker canvas, not to the outer boxes, whose
                // modifiers are fixed here.
                StickerCanvasContent(
                    modifier,
                    sortedStickers,
                    mode,
                    draggingStickerId,
                    onStickerMove,
                    onStickerTap,
                    onStickerDragStart,
                    onStickerDragEnd,
                    deleteZone,
                    isDraggingDeletable,
                    overlayUrl,
                    onClickCanvas,
                    interactiveStickers
                )
            }
        }
        // Fades in while a visible sticker is being dragged; as a later sibling of the canvas box
        // it draws above it at the bottom edge.
        AnimatedVisibility(
            visible = isDraggingDeletable,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            DeleteZoneIndicator(deleteZone)
        }
        // Composed last so snackbars appear above the canvas and delete indicator, 8 dp above the
        // canvas bottom.
        SnackBarAnchor(Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp))
    }
}

/** Renders the overlay layer. */
@Composable
fun renderOverlay(
    stickers: List<StickerContent>,
    isCompleting: Boolean,
    visible: Boolean,
    isCompleteEnabled: Boolean,
    showTextTool: Boolean,
    showStickerTool: Boolean,
    showPromptTool: Boolean,
    showBackgroundTool: Boolean,
    showResetTool: Boolean,
    onClose: () -> Unit,
    onComplete: () -> Unit,
    previewUri: Uri?,
    onClickText: () -> Unit,
    onClickSticker: () -> Unit,
    onClickPrompt: () -> Unit,
    onClickBackground: () -> Unit,
    onClickReset: () -> Unit
) {
    // The toolbar fills the screen and fades with visible; while hidden, none of its buttons can
    // be used.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        StoryToolbarOverlay(
            onClose,
            showTextTool,
            stickers,
            onClickText,
            onClickSticker,
            onClickPrompt,
            showStickerTool,
            showPromptTool,
            showBackgroundTool,
            showResetTool,
            onClickBackground,
            onClickReset,
            isCompleteEnabled,
            isCompleting,
            onComplete,
            previewUri
        )
    }
}

/** Returns whether the sticker with the given id is visible. */
fun isItemActive(list: List<StickerContent>, id: Long?): Boolean {
    // Linear scan that stops at the first sticker whose id equals id; a null id matches nothing,
    // and with duplicate ids only the first counts.
    var target: StickerContent? = null
    for (sticker in list) {
        if (id == null || sticker.id != id) continue
        target = sticker
        break
    }
    // Example: id 5 with stickers [3, 5 hidden] finds the second sticker but returns false; id 7
    // finds nothing and also returns false.
    return target != null && target.isVisible()
}
