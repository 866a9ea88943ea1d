/*
 * Given a user, this callback starts a like-click coroutine on the screen's coroutine scope. Each
 * call builds a fresh LikeClickCoroutine from the stored dependencies, logging, flag, timeout and
 * completion callback. The user argument itself is not passed on.
 */
package app.outfit.action;

import com.meltatec.util.entity.logging.Logging;

import com.meltatec.arch.user.entity.User;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class UserLaunchAction implements Function1<User, Unit> {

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
    public final Unit invoke(final User user) {
        LikeDependencies state = this.state;
        LikeClickCoroutine coroutine = new LikeClickCoroutine(state, logging, flag, timeoutMillis, onDone);
        // launch uses the default start mode and no extra context. It returns at once, so this
        // callback does not wait for the coroutine to finish, and no error handler is attached
        // here.
        BuildersKt.launch(state.getScreenContext(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.run(continuation));
        return Unit.INSTANCE;
    }
}
