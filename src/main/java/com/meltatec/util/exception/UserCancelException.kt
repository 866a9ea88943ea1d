package com.meltatec.util.exception

/**
 * The user stopped a flow on purpose (cancelled a social login, declined to sign in or to update);
 * error handlers show nothing for it.
 */
class UserCancelException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
