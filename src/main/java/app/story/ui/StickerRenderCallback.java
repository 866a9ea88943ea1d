/*
 * Builds a TextStickerRender through TextStickerEditor.toTextStickerRender from the captured
 * sticker list and the offset and scale states. The argument given to invoke is not read. Each
 * call reads the text state afresh, so the result reflects the values at the time of the call, not
 * at construction.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

// Passes the current text and the sticker render state to onRender.
public final class StickerRenderCallback implements Function1 {
    public final MutableState offsetState;
    public final Function2 onRender;
    public final MutableState scaleState;
    public final MutableState textState;
    public final List stickers;

    public StickerRenderCallback(Function2 function2, MutableState mutableState, List list, MutableState mutableState2, MutableState mutableState3) {
        this.onRender = function2;
        this.textState = mutableState;
        this.stickers = list;
        this.offsetState = mutableState2;
        this.scaleState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // textState must hold a TextFieldValue, otherwise this cast throws ClassCastException.
        String text = ((TextFieldValue) this.textState.getValue()).a_6.c;
        // The MutableState holders themselves are passed here, not their current values.
        TextStickerRender textStickerRender = TextStickerEditor.toTextStickerRender(this.stickers, this.offsetState, this.scaleState);
        // The text is the first argument and the render the second.
        this.onRender.invoke(text, textStickerRender);
        return Unit.INSTANCE;
    }
}
