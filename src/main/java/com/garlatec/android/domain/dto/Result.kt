/*
 * Bundles a request code, result code and Intent with a target UI object.
 */
package com.garlatec.android.domain.dto

import android.content.Intent

data class Result<T>(
    val targetUI: T,
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent
)
