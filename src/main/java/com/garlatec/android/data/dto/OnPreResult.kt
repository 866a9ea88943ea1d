/*
 * Turns an activity result's codes and optional Intent into an Observable.
 */
package com.garlatec.android.data.dto

import android.content.Intent
import io.reactivex.Observable

interface OnPreResult<T> {
    fun response(requestCode: Int, resultCode: Int, data: Intent?): Observable<T>
}
