/*
 * Callback with two jobs chosen by an action id: 0 stops the PhotoEditor held by an
 * EditPhotoActivity, and any other id returns a GoodsCarousel's item list.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import app.goods.carousel.GoodsCarousel;
import photoeditor.PhotoEditor;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditPhotoSwitchAction implements Function0 {
    public final int actionId;
    /**
     * Its runtime type must match the action id, EditPhotoActivity for 0 and GoodsCarousel
     * otherwise, or the cast fails.
     */
    public final Object target;

    public EditPhotoSwitchAction(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                Reference reference = ((EditPhotoActivity) this.target).editorRef;
                // Nothing is stopped when the reference or its referent is null.
                if (reference != null) {
                    PhotoEditor photoEditor = (PhotoEditor) reference.get();
                    if (photoEditor != null) {
                        photoEditor.stop();
                    }
                }
                return Unit.INSTANCE;
            default:
                return ((GoodsCarousel) this.target).itemList;
        }
    }
}
