package app.outfit.action;

import com.meltatec.util.entity.logging.Logging;

import app.coroutine.CoroutinesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that starts the bookmark coroutine on the screen context; the argument given to
 * invoke is never read.
 */
public final class UserSignInAction implements Function1 {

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
    public final Object invoke(final Object user) {
        ScreenDependencies state = this.state;
        // The coroutine and its error handler receive the same refresh flag, done callback and
        // dependencies.
        CoroutinesKt.launchWithHandler(
            state.screenContext,
            null,
            new BookmarkClickCoroutine(userId, logging, onDone, state, null, refresh),
            new ResponseErrorHandler(refresh, onDone, state),
            null, 9
        );
        return Unit.INSTANCE;
    }
}
