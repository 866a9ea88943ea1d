package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongCallbackInvoker implements Function1 {

    public final Function1 callback;
    public final StickerContent.Prompt data;

    public LongCallbackInvoker(Function1 callback, StickerContent.Prompt data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a androidx.compose.ui.geometry.Offset or the cast throws. Its value is then ignored, and only the sticker
        // id reaches the callback.
        androidx.compose.ui.geometry.Offset dragScope = (androidx.compose.ui.geometry.Offset) p0;
        Long id = this.data.getId();
        this.callback.invoke(id);
        return Unit.INSTANCE;
    }

}
