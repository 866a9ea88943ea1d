package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RecomposeOnceUpdater implements Function2 {
    public RecomposeOnceUpdater() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // This updater holds no state. Flags are always RecomposeScopeImplKt.updateChangedFlags(1), and the incoming
        // changed value is ignored.
        EditorComposables.editorLayout(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
