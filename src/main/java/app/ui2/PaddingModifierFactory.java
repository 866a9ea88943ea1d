package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class PaddingModifierFactory {
    /**
     * Returns the padded copy, not the input; key reaches the composer after padding is built.
     */
    public static Modifier withDensityPadding(float padding, Modifier modifier, Composer composer, int key) {
        modifier = androidx.compose.ui.draw.ClipKt.clip(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape-0680j_4(padding));
        composer.startReplaceGroup(key);
        return modifier;
    }
}
