/*
 * Renders a full-screen editor for a text sticker: a centered text field that sizes itself to the
 * text, a top bar, and a color picker over the palette presets, with an optional filled
 * background. editSticker keeps the text, palette index, background flag and picker expansion in
 * saveable state. Each way out (back press, the top bar action, or a tap handled by
 * TextStickerInputHandler) reports the current text together with the render that
 * toTextStickerRender builds from that same index and flag.
 */
@file:JvmName("TextStickerEditor")

package app.story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import app.backgroundrender.ColorPalette
import app.backgroundrender.StoryTextColor
import colorutil.toHexString
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import app.ui2.AppTheme
import java.util.Locale

@Composable
fun StickerTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textColor: Color,
    backgroundColor: Color?,
    focusRequester: FocusRequester,
    modifier: Modifier,
) {
    // IntrinsicSize.Min lets the field grow with its text instead of filling the row, and the 32dp
    // horizontal padding counts toward that width.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .width(IntrinsicSize.Min)
            .padding(horizontal = 32.dp)
            .focusRequester(focusRequester),
        textStyle = AppTheme.typography.headline.copy(color = textColor, textAlign = TextAlign.Center),
        cursorBrush = SolidColor(AppTheme.palette.accent),
        decorationBox = { innerTextField ->
            Box(
                modifier = if (backgroundColor != null) Modifier.background(backgroundColor) else Modifier,
            ) {
                // The wrapping Box gets the fill only when backgroundColor is non-null, so the
                // fill follows the text's own bounds.
                innerTextField()
            }
        },
    )
}

/**
 * The inputs only seed the saveable state on first composition. Later changes to initialText,
 * textStickerRender or isEditing do not reset an editor that is already shown.
 */
@Composable
fun editSticker(
    initialText: String,
    onComplete: (String, TextStickerRender) -> Unit,
    modifier: Modifier,
    textStickerRender: TextStickerRender?,
    isEditing: Boolean,
    onStartEditing: (() -> Unit)?,
    onNavigateMyStory: (() -> Unit)?,
) {
    val selectedSticker = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialText))
    }
    val items = remember { ColorPalette.presets() }
    // Recovers the palette index from an existing render by trying each index in both its plain
    // and its background form. For example, if textStickerRender equals the background form of
    // index 2, the result is 2. When nothing matches, including a null render, the index falls
    // back to 0, so the palette must not be empty.
    val selectedIndex = rememberSaveable {
        val idx = items.indices.indexOfFirst { index ->
            val indexState = mutableStateOf(index)
            textStickerRender == toTextStickerRender(items, indexState, mutableStateOf(false)) ||
                textStickerRender == toTextStickerRender(items, indexState, mutableStateOf(true))
        }
        mutableStateOf(if (idx == -1) 0 else idx)
    }
    // True only if the render matches the background form of some index; a null or plain render
    // gives false.
    val hasBackground = rememberSaveable {
        mutableStateOf(
            items.indices.any { index ->
                textStickerRender == toTextStickerRender(items, mutableStateOf(index), mutableStateOf(true))
            },
        )
    }
    // The picker starts expanded only when editing a new sticker, that is, one with no existing
    // render.
    val isExpanded = rememberSaveable {
        mutableStateOf(isEditing && textStickerRender == null)
    }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once, when the editor enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Read again on every recomposition, so a new index from the picker recolors the field at
    // once.
    val item = items[selectedIndex.value]
    // A back press commits rather than discards, sending the same text and render as the top bar
    // action.
    BackHandler {
        onComplete(selectedSticker.value.text, toTextStickerRender(items, selectedIndex, hasBackground))
    }
    val inputHandler = remember(onComplete, selectedSticker, items, selectedIndex, hasBackground) {
        TextStickerInputHandler(onComplete, selectedSticker, items, selectedIndex, hasBackground)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
            .pointerInput(Unit, inputHandler),
    ) {
        // With a background, the text takes the item's contrast color on a fill of the item's
        // color, matching the two-color render that gets committed. Without one, the text alone
        // takes the item's color.
        StickerTextField(
            value = selectedSticker.value,
            onValueChange = { selectedSticker.value = it },
            textColor = if (hasBackground.value) item.textColorOnBackground else item.color,
            backgroundColor = if (hasBackground.value) item.color else null,
            focusRequester = focusRequester,
            modifier = Modifier.align(Alignment.Center),
        )
        TextStickerTopBar(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            {
                onComplete(selectedSticker.value.text, toTextStickerRender(items, selectedIndex, hasBackground))
            },
        )
        ColorPicker(
            isExpanded.value,
            selectedIndex.value,
            hasBackground.value,
            { index -> selectedIndex.value = index },
            {
                // Flipping the background also calls onStartEditing when it is given.
                hasBackground.value = !hasBackground.value
                onStartEditing?.invoke()
            },
            {
                // Toggling expansion also calls onNavigateMyStory when it is non-null.
                isExpanded.value = !isExpanded.value
                onNavigateMyStory?.invoke()
            },
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
        )
    }
}

/**
 * Builds the render colors of the selected item as lowercase hex strings. With a background, the text
 * takes the item's contrast color and the background the item's color.
 */
fun toTextStickerRender(
    items: List<StoryTextColor>,
    selectedIndex: MutableState<Int>,
    isEditing: MutableState<Boolean>,
): TextStickerRender {
    val item = items[selectedIndex.value]
    // At every call shown, this flag is the background toggle. Lowercasing with Locale.ROOT gives
    // the same hex strings under any device locale, and editSticker's equality checks depend on
    // that.
    return if (isEditing.value) {
        TextStickerRender(
            item.textColorOnBackground.toHexString().lowercase(Locale.ROOT),
            item.color.toHexString().lowercase(Locale.ROOT),
        )
    } else {
        TextStickerRender(item.color.toHexString().lowercase(Locale.ROOT))
    }
}
