/*
 * Captures the ad response type as a Gson type token for deserialization.
 */
package com.garlatec.android.react

import com.google.gson.reflect.TypeToken

class ResponseAdType : TypeToken<ResponseAd>()
