/*
 * Fails a suspended coroutine by resuming its continuation with a Kotlin failure result that wraps
 * the given SDK error.
 */
package cloud.ixmerio.sdk.network;

import cloud.ixmerio.sdk.common.IxmeRioCommonError;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationErrorHelper {

    public static void resumeWithError(IxmeRioCommonError e, CancellableContinuation continuation) {
        continuation.resumeWith(ResultKt.createFailure(e));
    }
}
