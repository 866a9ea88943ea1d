/*
 * Starts a RefreshCoroutine for the bottom-sheet state in the given scope and returns at once.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material.ModalBottomSheetState;

public final class LaunchStopCoroutineAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final ModalBottomSheetState repository;

    public LaunchStopCoroutineAction(ModalBottomSheetState repository, CoroutineScope scope) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Unit invoke() {
        // A new coroutine object is built on each call, so repeated invocations launch separate
        // coroutines that may overlap.
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.repository);
        // It uses an empty context, so the coroutine inherits the scope's context, and the DEFAULT
        // start schedules it immediately.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, refreshCoroutine);
        return Unit.INSTANCE;
    }
}
