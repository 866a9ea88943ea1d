package common

/** Receives the outcome of one request: [onSuccess] with its result or [onError] with why it failed. */
interface ResultObserver<T> {

    fun onSuccess(data: T)

    fun onError(throwable: Throwable)
}
