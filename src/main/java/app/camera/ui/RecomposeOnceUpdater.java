package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class RecomposeOnceUpdater implements Function2 {
    public RecomposeOnceUpdater() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // This updater holds no state. Flags are always ChangedFlags.of(1), and the incoming
        // changed value is ignored.
        EditorComposables.editorLayout(ChangedFlags.of(1), composer);
        return Unit.INSTANCE;
    }
}
