/*
 * Models a purchase reply whose only field is a nullable message.
 */
package com.meltatec.feature.berry.data

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseBerryOrder(
    val message: String?
)
