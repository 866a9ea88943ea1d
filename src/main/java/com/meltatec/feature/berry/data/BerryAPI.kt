package com.meltatec.feature.berry.data

import bd0.i0_2
import dd0.a_2
import dd0.o_2
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.RequestBody

/**
 * Keeps generic types in the JVM method signatures free of wildcards.
 */
@JvmSuppressWildcards
interface BerryAPI {

    @o_2("jelly/google/purchase/")
    suspend fun purchase(@a_2 body: RequestBody): i0_2<ResponseBerryOrder>

}
