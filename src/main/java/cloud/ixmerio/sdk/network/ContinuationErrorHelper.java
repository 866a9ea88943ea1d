package cloud.ixmerio.sdk.network;

import cloud.ixmerio.sdk.common.IxmeRioCommonError;

import kotlin.Result;
import kotlin.ResultKt;

import app.coroutines.context.l_2;

public final class ContinuationErrorHelper {

    /**
     * Resumes the suspended caller with a failure Result wrapping e, so the caller sees e thrown.
     */
    public static void resumeWithError(IxmeRioCommonError e, l_2 continuation) {
        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
    }
}
