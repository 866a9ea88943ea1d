/*
 * Captures the RestError type so Gson can parse REST error bodies.
 */
package com.meltatec.arch.network.utils

import com.garlatec.android.util.exception.RestError
import com.google.gson.reflect.TypeToken

class RestErrorTypeToken : TypeToken<RestError>()
