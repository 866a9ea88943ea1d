/*
 * Serializable callback that takes activity-result arguments, or a throwable through error.
 */
package com.garlatec.android.domain.dto

import android.content.Intent
import java.io.Serializable

interface OnResult: Serializable {
    fun response(requestCode: Int, resultCode: Int, data: Intent?)
    fun error(throwable: Throwable)
}
