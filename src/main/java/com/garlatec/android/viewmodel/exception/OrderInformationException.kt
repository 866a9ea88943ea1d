/*
 * Wraps the given non-null cause as one case of OrderException.
 */
package com.garlatec.android.viewmodel.exception

class OrderInformationException(cause: Throwable) : OrderException(cause)
