package com.garlatec.android.repository.util

/**
 * Exception thrown when play store need to update.
 */
sealed class UpdateException(message: String) : Exception(message)
