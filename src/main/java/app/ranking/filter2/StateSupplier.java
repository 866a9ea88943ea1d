/*
 * A no-argument supplier whose result depends on kind. For kind 0 it reports whether a paging
 * State holds an idle or paginating value. For any other kind it yields a text field's error
 * message, or null.
 */
package app.ranking.filter2;

import app.paging.PagingState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import verification.TextFieldValueState;

public final class StateSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public StateSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State state = (State) this.source;
                // Any other PagingState subtype gives false, and so does a null value, because
                // instanceof is false for null.
                if (((PagingState) state.getValue()) instanceof PagingState.IdleState || ((PagingState) state.getValue()) instanceof PagingState.PaginatingState) {
                    return true;
                }
                return false;
            default:
                Function0 supplier = (Function0) this.source;
                // The message is returned only once the field has changed, so an untouched field
                // yields null even if it has a message. The supplier is invoked once for the check
                // and again for the message.
                if (((TextFieldValueState) supplier.invoke()).isChanged()) {
                    return ((TextFieldValueState) supplier.invoke()).getErrorMessage();
                }
                return null;
        }
    }
}
