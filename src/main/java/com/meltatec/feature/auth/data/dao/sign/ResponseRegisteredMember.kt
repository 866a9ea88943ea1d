/*
 * Network response for a registered member, turned into the domain RegisteredMember by toEntity.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.auth.domain.dto.RegisteredMember

@RuntimeKeep
@Keep
data class ResponseRegisteredMember(
    val sno: Long,
    val email: String,
    @Deprecated("Use channels instead")
    val channel: String,
    val channels: List<String>?,
    val orderSno: Long?,
) {
    fun toEntity(): RegisteredMember {
        // If channels has at least one entry, it is used. If channels is null or empty, the
        // deprecated single channel is used instead, so channels = [] gives a member built from
        // channel.
        return if (channels.isNullOrEmpty().not()) {
            RegisteredMember(
                sno = sno,
                email = email,
                channels = channels ?: emptyList(),
                latestOrderSno = orderSno,
            )
        } else {
            RegisteredMember(
                sno = sno,
                email = email,
                channel = channel,
                latestOrderSno = orderSno,
            )
        }
    }
}
