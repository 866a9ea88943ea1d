/*
 * Captures the generic type List<String> so Gson can parse string lists.
 */
package com.meltatec.arch.environment.impl

import com.google.gson.reflect.TypeToken

class StringListTypeToken: TypeToken<List<String>>()
