package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

import app.coroutines.context.m0_2;
import app.coroutines.context.n2_2;

public final class LaunchSearchJob implements Function0 {
    public final m0_2 scope;
    public final SearchActivity activity;
    public final n1_2 state;

    public LaunchSearchJob(m0_2 scope, SearchActivity activity, n1_2 state) {
        this.scope = scope;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Launched on the main dispatcher.
        n2_2 mainDispatcher = xb0.r_2.a;
        // Each invoke builds a new block and launches a new coroutine in scope; earlier launches
        // are not cancelled here.
        LaunchSearchBlock block = new LaunchSearchBlock(activity, state, null);
        sb0.i_2.c(scope, mainDispatcher, null, block, 2);
        return Unit.INSTANCE;
    }
}
