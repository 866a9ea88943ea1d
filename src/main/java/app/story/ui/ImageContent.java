/*
 * Calls UploadStoryButton.UploadStoryButton again with the two click callbacks, the selected and
 * enabled flags, the modifier and the image Uri it captured, forwarding the Composer.
 */
package app.story.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the upload story button. */
public final class ImageContent implements Function2 {
    public final Function0 onClick;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onLongClick;
    public final Uri uri;

    /**
     * The parameter longpressOff becomes onLongClick and layout becomes uri. The trailing int is
     * not stored.
     */
    public ImageContent(Function0 onClick, boolean selected, boolean enabled, Modifier m, Function0 longpressOff, Uri layout, int flags) {
        this.onClick = onClick;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = m;
        this.onLongClick = longpressOff;
        this.uri = layout;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $dc = (Composer) $composer;
        ((Number) changed).intValue();
        // Every rerun uses the fixed value 3073, which depends neither on the constructor's int
        // nor on the second argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        UploadStoryButton.UploadStoryButton(onClick, selected, enabled, modifier, onLongClick, uri, $dc, flags);
        return Unit.INSTANCE;
    }
}
