/*
 * Given a user, this callback launches a bookmark-click coroutine on the screen's scope through
 * launchWithHandler. Each call builds a new BookmarkClickCoroutine from the dependencies, logging,
 * refresh flag, user id and completion callback. The user argument is not forwarded.
 */
package app.outfit.action;

import com.meltatec.util.entity.logging.Logging;

import app.coroutine.CoroutinesKt;

import com.meltatec.arch.user.entity.User;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class UserSignInAction implements Function1<User, Unit> {

    public final ScreenDependencies state;
    public final long userId;
    public final boolean refresh;
    public final Logging logging;
    public final EmptyAction onDone;

    public UserSignInAction(ScreenDependencies state, long userId, boolean refresh, Logging logging, EmptyAction onDone) {
        this.state = state;
        this.userId = userId;
        this.refresh = refresh;
        this.logging = logging;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke(final User user) {
        ScreenDependencies state = this.state;
        BookmarkClickCoroutine coroutine = new BookmarkClickCoroutine(state, logging, refresh, userId, onDone);
        // A ResponseErrorHandler built from the same refresh flag, completion callback and
        // dependencies goes along with the coroutine body. The final argument is a lambda that
        // only returns Unit.
        CoroutinesKt.launchWithHandler(
            state.getScreenContext(),
            EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> coroutine.run(continuation),
            new ResponseErrorHandler(refresh, onDone, state),
            () -> Unit.INSTANCE
        );
        return Unit.INSTANCE;
    }
}
