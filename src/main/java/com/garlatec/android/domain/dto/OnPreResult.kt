package com.garlatec.android.domain.dto

import android.content.Intent
import jk.q_2

interface OnPreResult<T> {
    /**
     * Receives the activity-result arguments and returns a q_2<T> rather than handling them.
     */
    fun response(requestCode: Int, resultCode: Int, data: Intent?): q_2<T>
}
