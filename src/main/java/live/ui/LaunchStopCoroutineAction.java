package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import usecase.RefreshUseCase;

public final class LaunchStopCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final RefreshUseCase repository;

    /**
     * The constructor takes the repository first, the reverse of the field order.
     */
    public LaunchStopCoroutineAction(RefreshUseCase repository, CoroutineScope scope) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.repository, null);
        // The value returned by launch is discarded, so this action keeps no handle to the
        // coroutine.
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, refreshCoroutine, 3, null);
        return Unit.INSTANCE;
    }
}
