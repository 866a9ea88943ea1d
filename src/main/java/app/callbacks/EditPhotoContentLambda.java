/*
 * Composable content body that draws the stored EditPhotoActivity's editor when it is invoked with
 * a Composer.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EditPhotoContentLambda implements Function2 {
    public final EditPhotoActivity activity;

    /**
     * The int argument is unused.
     */
    public EditPhotoContentLambda(EditPhotoActivity editPhotoActivity, int i) {
        this.activity = editPhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = EditPhotoActivity.classInitToken;
        // The passed changed-flags integer is only cast, which throws if it is null or not an
        // Integer. renderEditor always gets updateChangedFlags(1).
        this.activity.renderEditor(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
