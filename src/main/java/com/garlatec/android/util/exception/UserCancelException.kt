/*
 * Plain Exception subtype with a required message and an optional cause that defaults to null.
 */
package com.garlatec.android.util.exception

class UserCancelException(message: String, cause: Exception? = null) : Exception(message, cause)
