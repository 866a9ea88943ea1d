package com.garlatec.android.util.exception

/**
 * A sign-in SDK reported success but handed out no token; the message is the SDK's last error.
 */
class NullTokenException(message: String) : Exception(message)
