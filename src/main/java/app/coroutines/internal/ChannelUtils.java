package app.coroutines.internal;

import java.util.concurrent.CancellationException;

import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.context.CancellationExceptions;

public final class ChannelUtils {
    // Cancels the channel, reusing the failure when it already is a cancellation.
    @PublishedApi
    public static final void cancelConsumed(@NotNull ConsumableChannel<?> channel, @Nullable Throwable cause) {
        CancellationException cancellationException;
        // A cancellation cause is passed on as it is. A null cause cancels with no cause. Any
        // other cause gets a new cancellation with the fixed message, with that cause attached.
        if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        channel.cancel(cancellationException == null && cause != null ? CancellationExceptions.create("Channel was consumed, consumer had failed", cause) : cancellationException);
    }
}
