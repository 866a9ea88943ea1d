@file:JvmName("CoroutinesKt")

package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 예외 처리를 붙여 코루틴을 실행하는 편의 함수.
 *
 * 예외 발생 시 [onError]로 전달하고,
 * 코루틴이 끝나면 성공 여부와 관계없이 [onFinally]를 실행합니다.
 */
fun CoroutineScope.launchWithHandler(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit = {}
): Job = launch(context + ExceptionHandlerElement(onError)) {
    // onFinally runs on success, failure and cancellation; cancellation exceptions are never
    // passed to onError.
    try {
        block()
    } finally {
        onFinally()
    }
}

/**
 * Failures only go to ErrorLogAction, so callers get no error callback of their own.
 */
fun CoroutineScope.launchScoped(
    block: suspend CoroutineScope.() -> Unit
): Job = launchWithHandler(block = block, onError = ErrorLogAction())

/**
 * [scope]에서 수집을 시작하고, 에러는 로그로 남깁니다.
 */
fun Flow<*>.collectInScope(
    scope: CoroutineScope,
): Job = scope.launchWithHandler(
    block = { collect() },
    onError = ErrorLogAction()
)
