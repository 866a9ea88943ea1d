/*
 * No-argument action that reads a string from the TextFieldValue in textState and turns the
 * stickers, colorState and fontState into a TextStickerRender. It then calls onUpdate with the
 * string first and the render second.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

/** Passes the current text and its sticker render to the update callback. */
public final class StickerUpdateAction implements Function0 {
    public final Function2 onUpdate;
    public final MutableState textState;
    public final List stickers;
    public final MutableState colorState;
    public final MutableState fontState;
    public StickerUpdateAction(Function2 u, MutableState t, List s, MutableState c, MutableState f) {
        onUpdate = u; textState = t; stickers = s; colorState = c; fontState = f;
    }
    @Override
    public final Object invoke() {
        String str = ((TextFieldValue) textState.getValue()).a_6.c;
        // The render is built fresh on every call from the current color and font values, so edits
        // made since construction are included.
        TextStickerRender capTextRoot = TextStickerEditor.toTextStickerRender(stickers, colorState, fontState);
        onUpdate.invoke(str, capTextRoot);
        return Unit.INSTANCE;
    }
}
