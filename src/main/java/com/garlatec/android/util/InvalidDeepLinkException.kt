/*
 * Exception subclass that takes only a message and adds nothing more.
 */
package com.garlatec.android.util

class InvalidDeepLinkException(message: String) : Exception(message)
