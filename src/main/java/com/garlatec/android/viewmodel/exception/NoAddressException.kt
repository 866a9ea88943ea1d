/*
 * Singleton object, so every throw reuses this one OrderStartFailException instance.
 */
package com.garlatec.android.viewmodel.exception

object NoAddressException : OrderStartFailException()
