/*
 * An IllegalStateException subtype with no message or cause, recognised only by type.
 */
package com.garlatec.android.viewmodel.deeplink

class DeprecatedDeeplinkException : IllegalStateException()
