/*
 * Recomposition callback for the sticker list of the upload screen. It holds the media sources,
 * input mode, current media source, transform, gradient, an enabled flag, a title and an optional
 * selected id. It also keeps three zero-argument actions, a four-argument media action, item and
 * value callbacks, and a modifier. On invoke it passes them all, with the composer, to
 * StoryComposables.renderStickerList. Every call reuses the references captured at construction.
 */
package app.camera.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import story.editor.StoryMediaSource;
import story.editor.TextInputMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import story.MediaGradient;
import story.MediaTransform;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class UploadScreenUpdater implements Function2 {
    public final List sources;
    public final TextInputMode inputMode;
    public final StoryMediaSource mediaSource;
    public final MediaTransform transform;
    public final MediaGradient gradient;
    public final boolean enabled;
    public final String title;
    /**
     * Boxed Long, so it can hold null; it is passed on without unboxing.
     */
    public final Long selectedId;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onBack;
    public final Function4 onMediaAction;
    public final Function1 onItemSelected;
    public final Function2 onItemChanged;
    public final Function1 onValueChanged;
    public final Function2 onPairChanged;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; invoke uses a fixed constant instead.
     */
    public UploadScreenUpdater(List sources, TextInputMode inputMode, StoryMediaSource mediaSource, MediaTransform transform, MediaGradient gradient, boolean enabled, String title, Long selectedId, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onBack, Function4 onMediaAction, Function1 onItemSelected, Function2 onItemChanged, Function1 onValueChanged, Function2 onPairChanged, Modifier modifier, int changed) {
        this.sources = sources;
        this.inputMode = inputMode;
        this.mediaSource = mediaSource;
        this.transform = transform;
        this.gradient = gradient;
        this.enabled = enabled;
        this.title = title;
        this.selectedId = selectedId;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onBack = onBack;
        this.onMediaAction = onMediaAction;
        this.onItemSelected = onItemSelected;
        this.onItemChanged = onItemChanged;
        this.onValueChanged = onValueChanged;
        this.onPairChanged = onPairChanged;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The constant 7 is binary 111, setting the low three bits before updateChangedFlags,
        // whatever changed value was given.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // Argument order matches both the constructor and the field declarations, followed by the
        // composer and the flags.
        StoryComposables.renderStickerList(this.sources, this.inputMode, this.mediaSource, this.transform, this.gradient, this.enabled, this.title, this.selectedId, this.onPrimaryAction, this.onSecondaryAction, this.onBack, this.onMediaAction, this.onItemSelected, this.onItemChanged, this.onValueChanged, this.onPairChanged, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
