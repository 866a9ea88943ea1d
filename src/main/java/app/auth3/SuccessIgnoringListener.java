/*
 * Play services success listener that casts the result to Void and takes no other action.
 */
package app.auth3;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;

public final class SuccessIgnoringListener implements OnSuccessListener {
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Unit unit = Unit.INSTANCE;
    }
}
