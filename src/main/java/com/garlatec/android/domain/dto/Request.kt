/*
 * Open base class pairing an optional Intent with mutable OnPreResult and OnResult slots that
 * start null.
 */
package com.garlatec.android.domain.dto

import android.content.Intent

open class Request(
    val intent: Intent?,
    var onPreResult: OnPreResult<*>? = null,
    var onResult: OnResult? = null
)
