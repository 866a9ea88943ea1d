/*
 * A Function0 with two uses picked by kind. Kind 0 reads a State that holds a FolderMeta, and any
 * other kind runs a ToastEvent's optional action.
 */
package app.ui.callbacks;

import com.meltatec.feature.ably.domain.dto.folder.FolderMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.DialogRoute;
import androidx.compose.runtime.State;

public final class DelegatingThunk implements Function0 {
    public final int kind;
    public final Object value;

    public DelegatingThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast to FolderMeta throws ClassCastException if the State holds a non-null
                // value of another type.
                return (FolderMeta) ((State) this.value).getValue();
            default:
                DialogRoute.ToastEvent toastEvent = (DialogRoute.ToastEvent) this.value;

                Function0<Unit> function0 = toastEvent.getOnAction();

                // A ToastEvent without an action does nothing, and invoke still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                
                return Unit.INSTANCE;
        }
    }
}
