/*
 * Creates a new MutableState on each call, holding true when the render's background color is
 * non-null at that moment.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

/** State telling whether the sticker has a background color. */
public final class HasBackgroundProvider implements Function0 {
    public final TextStickerRender render;
    public HasBackgroundProvider(TextStickerRender r) { this.render = r; }
    @Override
    public final Object invoke() {
        // The color is read only once, so later changes to the render do not reach this state.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.render.getBackgroundColor() != null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
