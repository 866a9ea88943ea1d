/*
 * Gson type token used to deserialize share parameters.
 */
package com.garlatec.android.react

import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import com.google.gson.reflect.TypeToken

class ShareParamsType : TypeToken<ShareParams>()
