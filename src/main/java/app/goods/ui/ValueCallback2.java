/*
 * Binds a fixed StoryActionSheetButton to a one-argument callback, giving a no-argument action
 * that delivers that button when run.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import story.StoryActionSheetButton;

public final class ValueCallback2 implements Function0 {
    public final Function1<? super StoryActionSheetButton, Unit> $callback;
    public final StoryActionSheetButton $value;

    public ValueCallback2(Function1<? super StoryActionSheetButton, Unit> callback, StoryActionSheetButton value) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // Each invoke delivers the same stored button reference; the callback's result is
        // discarded and Unit is returned.
        this.$callback.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
