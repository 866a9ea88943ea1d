/*
 * Calls AlbumThumbnailButtonKt.AlbumThumbnailButton again with the Uri, the click callback and the
 * modifier it captured, forwarding the Composer.
 */
package app.story.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the album thumbnail button. */
public final class UriImageContent implements Function2 {
    public final Uri uri;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public UriImageContent(Uri u, Function0 c, Modifier m, int width, int height) { this.uri = u; this.onClick = c; this.modifier = m; this.width = width; this.height = height; }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        Composer $dc = (Composer) $composer;
        ((Number) (applier)).intValue();
        // The value stored in width, with bit 0 set, becomes the flag word, so 4 becomes 5. The
        // value stored in height is passed unchanged as the final argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        AlbumThumbnailButtonKt.AlbumThumbnailButton(uri, onClick, modifier, $dc, flags, height);
        return Unit.INSTANCE;
    }
}
