/*
 * Holds an optional Intent plus two mutable result callbacks, both null unless given.
 */
package com.garlatec.android.data.dto

import android.content.Intent
import com.garlatec.android.domain.dto.OnResult

open class Request(val intent: Intent?,
                   var onPreResult: OnPreResult<*>? = null,
                   var onResult: OnResult? = null)
