/*
 * Starts an email verification check when invoked: the bound receiver is read as the view model,
 * and a check task is launched in its coroutine scope, with failures sent to the view model's
 * exception handler.
 */
package app.auth.ui

import auth.verification.EmailVerificationViewModel
import app.coroutine.launchWithHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ralrono.EmailVerificationCheckTask
import app.ralrono.EmailVerificationPhase

public class VerificationCheckAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        val viewModel = receiver as EmailVerificationViewModel
        (viewModel.phase.value as? EmailVerificationPhase.Requested)?.let {
            viewModel.coroutineScope.launchWithHandler(
                block = EmailVerificationCheckTask(
                    viewModel,
                    it,
                    null,
                ),
                onError = viewModel::emailVerificationExceptionHandler,
            )
        }
    }
}
