package app.injection

/**
 * 예외를 삼키는 no-op 핸들러.
 */
internal class NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Every throwable is dropped with no logging or rethrow.
     */
    override fun invoke(p1: Throwable) = Unit
}
