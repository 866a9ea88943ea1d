/*
 * One Function0 serving two actions chosen by kind, with target cast to the type each action
 * needs.
 */
package app.callbacks;

import app.filter.state2.SingleGroupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionLambda implements Function0 {

    public final int kind;

    public final Object target;

    public DialogActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 dismisses a PhotoAlbumFragment and returns Unit; any other kind, for example 1,
        // submits a SingleGroupState search and returns Boolean.TRUE.
        switch (this.kind) {
            case 0:
                ((PhotoAlbumFragment) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                ((SingleGroupState) this.target).submitSearch();
                return Boolean.TRUE;
        }
    }
}
