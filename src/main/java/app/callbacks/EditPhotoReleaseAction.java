/*
 * Callback that releases the PhotoEditor an EditPhotoActivity refers to, when that editor can
 * still be reached.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import photoeditor.PhotoEditor;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditPhotoReleaseAction implements Function0 {
    public final EditPhotoActivity activity;

    public EditPhotoReleaseAction(EditPhotoActivity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Reference reference = this.activity.editorRef;
        // If the reference field is null or its referent has been cleared, nothing is released.
        // The call returns Unit in both cases.
        if (reference != null) {
            PhotoEditor photoEditor = (PhotoEditor) reference.get();
            if (photoEditor != null) {
                photoEditor.release();
            }
        }
        return Unit.INSTANCE;
    }
}
