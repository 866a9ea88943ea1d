package com.garlatec.android.domain.dto

import android.content.Intent
import io.reactivex.rxjava3.core.Observable

interface OnPreResult<T : Any> {
    /**
     * Receives the activity-result arguments and returns a Observable<T> rather than handling them.
     */
    fun response(requestCode: Int, resultCode: Int, data: Intent?): Observable<T>
}
