/*
 * Launches one stored request for a result from a short-lived activity, either a plain intent or
 * an IntentSender, and passes the outcome to the request's callbacks. A caller stores the request
 * with setRequest before starting the activity, and onCreate reads it, copies its two callbacks
 * and picks the launch call. onActivityResult records the result and finishes the activity, after
 * any stream from onPreResult completes. onDestroy then gives the recorded values to onResult.
 */
package com.garlatec.android.util.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import com.garlatec.android.domain.dto.OnPreResult
import com.garlatec.android.domain.dto.OnResult
import com.garlatec.android.domain.dto.Request
import com.garlatec.android.domain.dto.RequestIntentSender
import logging.ErrorLogger as Logger

internal class HolderActivity : Activity() {
  companion object {
    /**
     * Kept in the companion so it outlives any one instance. If nothing has been set, onCreate
     * finishes at once.
     */
    private var request: Request? = null

    internal fun setRequest(aRequest: Request) {
      request = aRequest
    }
  }

  private var onPreResult: OnPreResult<*>? = null
  private var onResult: OnResult? = null

  private fun startIntentSender(requestIntentSender: RequestIntentSender) {
    try {
      startIntentSenderForResult(
        requestIntentSender.intentSender,
        0,
        requestIntentSender.fillInIntent,
        requestIntentSender.flagsMask,
        requestIntentSender.flagsValues,
        requestIntentSender.extraFlags
      )
    } catch (e: IntentSender.SendIntentException) {
      Logger.logException(e)
      // Clearing onResult after reporting keeps the onDestroy that follows finish from reporting a
      // second time.
      onResult?.response(-909, 0, null)
      onResult = null
      finish()
    }
  }

  /**
   * Differs from startIntentSender only by also passing the request's options. onCreate uses it
   * only when options is non-null.
   */
  private fun startIntentSenderWithOptions(requestIntentSender: RequestIntentSender) {
    try {
      startIntentSenderForResult(
        requestIntentSender.intentSender,
        0,
        requestIntentSender.fillInIntent,
        requestIntentSender.flagsMask,
        requestIntentSender.flagsValues,
        requestIntentSender.extraFlags,
        requestIntentSender.options
      )
    } catch (e: IntentSender.SendIntentException) {
      Logger.logException(e)
      onResult?.response(-909, 0, null)
      onResult = null
      finish()
    }
  }

  /**
   * These three start at 0, 0 and null, so a destroy with no result reports requestCode 0,
   * resultCode 0 and null data.
   */
  private var requestCode: Int = 0
  private var resultCode: Int = 0
  private var data: Intent? = null

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    this.requestCode = requestCode
    this.resultCode = resultCode
    this.data = data
    // When onPreResult is null or returns null, the elvis finishes at once. Otherwise finish waits
    // for the returned stream to complete.
    onPreResult?.response(requestCode, resultCode, data)
      ?.doOnComplete {
        finish()
      }
      ?.subscribe() ?: finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Copied to a local so the null and type checks below smart-cast.
    val request = request

    if (request == null) {
      finish()
      return
    }
    this.onPreResult = request.onPreResult
    this.onResult = request.onResult

    if (savedInstanceState != null) { // Don't do it twice.
      return
    }

    if (request is RequestIntentSender) {
      if (request.options == null) {
        startIntentSender(request)
        return
      } else {
        startIntentSenderWithOptions(request)
        return
      }
    }

    try {
      startActivityForResult(request.intent, 0)
    } catch (e: ActivityNotFoundException) {
      onResult?.error(e)
      onResult = null
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // A configuration change recreates the activity, which does not relaunch the request.
    // Reporting only on the final destroy keeps a rotation from delivering the result early.
    if (!isChangingConfigurations) {
      onResult?.response(requestCode, resultCode, data)
    }
  }
}
