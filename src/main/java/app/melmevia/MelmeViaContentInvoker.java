/*
 * Compose restart lambda that re-renders a MelmeViaActivity's content. invoke passes the captured
 * saved-state Bundle and the Composer to activity.renderContent, with flags from
 * updateChangedFlags(1), and returns Unit. The constructor's flags argument is not kept.
 */
package app.melmevia;

import android.os.Bundle;

import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MelmeViaContentInvoker implements Function2 {
    public final MelmeViaActivity activity;
    public final Bundle savedState;

    public MelmeViaContentInvoker(MelmeViaActivity activity, Bundle savedState, int flags) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        int flag = MelmeViaActivity.DEFAULT_FLAG;
        this.activity.renderContent(this.savedState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
