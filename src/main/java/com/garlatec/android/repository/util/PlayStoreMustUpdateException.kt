package com.garlatec.android.repository.util

/**
 * Update is need to use app.
 */
class PlayStoreMustUpdateException(val code: Int) : UpdateException("code: $code")
