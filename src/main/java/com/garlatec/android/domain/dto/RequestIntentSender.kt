/*
 * A Request that carries an IntentSender with its fill-in intent, flags and options, and passes
 * null for the base intent and both result slots.
 */
package com.garlatec.android.domain.dto

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

/**
 * Data-class equality and copy cover only these six fields, not the inherited onPreResult and
 * onResult.
 */
data class RequestIntentSender(
        val intentSender: IntentSender,
        val fillInIntent: Intent?,
        val flagsMask: Int,
        val flagsValues: Int,
        val extraFlags: Int,
        val options: Bundle?
): Request(null, null, null)
