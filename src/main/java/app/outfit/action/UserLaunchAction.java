package app.outfit.action;

import com.meltatec.util.entity.logging.Logging;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that starts the like coroutine on the screen context. The argument to invoke is
 * never read, and unlike the sign-in action, no error handler is passed.
 */
public final class UserLaunchAction implements Function1 {

    public final LikeDependencies state;
    public final long timeoutMillis;
    public final boolean flag;
    public final Logging logging;
    public final NoOpAction onDone;

    public UserLaunchAction(LikeDependencies state, long timeoutMillis, boolean flag, Logging logging, NoOpAction onDone) {
        this.state = state;
        this.timeoutMillis = timeoutMillis;
        this.flag = flag;
        this.logging = logging;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(final Object user) {
        LikeDependencies state = this.state;
        kotlinx.coroutines.BuildersKt.launch$default(state.screenContext, null, null, new LikeClickCoroutine(timeoutMillis, logging, onDone, state, null, flag), 3, null);
        return Unit.INSTANCE;
    }
}
