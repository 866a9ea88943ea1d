package com.garlatec.android.repository.util

/**
 * Update is should to use app.
 */
class PlayStoreShouldBeUpdateException(val code: Int) : UpdateException("code: $code")
