/*
 * Starts a coroutine in the given scope on the main dispatcher that runs LaunchSearchBlock with
 * the activity and state, and returns Unit without waiting for it to finish.
 */
package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LaunchSearchJob implements Function0 {
    public final CoroutineScope scope;
    public final SearchActivity activity;
    public final MutableState state;

    public LaunchSearchJob(CoroutineScope scope, SearchActivity activity, MutableState state) {
        this.scope = scope;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Launched on the main dispatcher.
        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        LaunchSearchBlock block = new LaunchSearchBlock(activity, state, null);
        // The job belongs to scope, so cancelling the scope cancels it. The Job that launch
        // returns is not kept.
        kotlinx.coroutines.BuildersKt.launch$default(scope, mainDispatcher, null, block, 2, null);
        return Unit.INSTANCE;
    }
}
