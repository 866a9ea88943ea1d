/*
 * Starts background work from a click or effect. Each invoke launches a new coroutine in the given
 * scope that runs a FeedRefreshLambda over the FeedStore, then returns at once without waiting.
 * Repeated calls therefore start separate coroutines.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import sheet.FeedStore;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final FeedStore controller;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, FeedStore feedStore) {
        this.scope = coroutineScope;
        this.controller = feedStore;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch$default(this.scope, null, null, new FeedRefreshLambda(this.controller, null), 3);
        return Unit.INSTANCE;
    }
}
