/*
 * Function0 chosen by kind. Kind 0 asks a captured Function0 for a List and returns whether it is
 * empty. Any other kind sets a captured MutableState to TRUE and returns Unit.
 */
package compose.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class EmptyListCheck implements Function0 {
    public final int kind;
    public final Object source;

    public EmptyListCheck(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Function0 function0 = (Function0) this.source;
                    // The supplier is called again on every invoke, so the answer follows the
                    // current list; a null result throws NullPointerException.
                    boolean empty = ((List) function0.invoke()).isEmpty();
                    return Boolean.valueOf(empty);
                }
            default:
                {
                    ((MutableState) this.source).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
