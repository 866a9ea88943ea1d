/*
 * Contract for getting a sign-in token as a Single for a SignChannel from an Activity, taking
 * activity results through handleResult, and unlinking a channel.
 */
package com.garlatec.android.datasource.provider

import android.app.Activity
import android.content.Intent
import channel.SignChannel
import io.reactivex.Single

interface AuthProvider {
    fun getToken(channel: SignChannel, activity: Activity): Single<String>
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun unLink(channel: SignChannel)

    class UserCancelException(message: String, cause: Exception? = null) : Exception(message, cause)
}
