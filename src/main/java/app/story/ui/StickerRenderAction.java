/*
 * No-argument action that, each time it runs, reads a string from the TextFieldValue in textState.
 * It builds a TextStickerRender from the sticker list and the color and font states through
 * TextStickerEditor.toTextStickerRender, then passes both to onRender.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

/** Passes the current text and its sticker render to the render callback. */
public final class StickerRenderAction implements Function0 {
    public final Function2 onRender;
    public final MutableState textState;
    public final List stickers;
    public final MutableState colorState;
    public final MutableState fontState;
    public StickerRenderAction(Function2 r, MutableState t, List s, MutableState c, MutableState f) {
        onRender = r; textState = t; stickers = s; colorState = c; fontState = f;
    }
    @Override
    public final Object invoke() {
        // This is read at call time, so the latest state values are sent, not those from
        // construction. A state that does not hold a TextFieldValue throws ClassCastException.
        String str = ((TextFieldValue) textState.getValue()).a_6.c;
        TextStickerRender finalSticker = TextStickerEditor.toTextStickerRender(stickers, colorState, fontState);
        onRender.invoke(str, finalSticker);
        return Unit.INSTANCE;
    }
}
