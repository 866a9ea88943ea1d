/*
 * One restart lambda class for two composables, picked by type. Type 0 calls
 * ElbeZoKt.renderBroadcastTexts, and any other type calls ShareComponents.ShareItem. Both get the
 * two Object fields cast to that composable's types, the Modifier, and the stored changed mask
 * with bit 0 set.
 */
package app.elbezo;

import app.ui3.ShareComponents;

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchableContent implements Function2 {

    public final Object first;

    public final Object init;

    public final Modifier success;

    // Selects which composable this lambda re-invokes.
    public final int type;

    public final int changedFlags;

    /**
     * The stored changed mask is reused on every restart, ORed with 1. A stored 2 becomes 3, and a
     * stored 3 stays 3.
     */
    public SwitchableContent(Object obj, Object obj2, Modifier modifier, int changed, int type) {
        this.type = type;
        this.first = obj;
        this.init = obj2;
        this.success = modifier;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer;
        int changed;
        int it;
        // For type 0, first must be a ElbeZo and init a Function0. For any other type
        // they must be a String and a ImageVector, or the casts throw ClassCastException.
        switch (this.type) {
            case 0:
                composer = (Composer) obj;
                changed = (Integer) arg;

                it = 1;
                // Only this branch adds a trailing 0. ShareItem takes the flag as its last
                // argument.
                ElbeZoKt.renderBroadcastTexts(
                        (ElbeZo) this.first,
                        (Function0) this.init,
                        this.success,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | it), 0
                );
                return Unit.INSTANCE;
            // Every type other than 0 lands here, so types 1, 2 and -1 all render a ShareItem.
            default:
                composer = (Composer) obj;
                changed = (Integer) arg;

                it = 1;
                ShareComponents.ShareItem(
                        (String) this.first,
                        (ImageVector) this.init,
                        this.success,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | it)
                );
                return Unit.INSTANCE;
        }
    }
}
