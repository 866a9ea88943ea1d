/*
 * An IOException carrying a server error code, message and optional dialog data, convertible to
 * the public VellezoException.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.CustomDialogData
import co.vellezo.offerwall.model.VellezoException
import java.io.IOException

internal class ServerErrorException(
    val code: Int,
    override val message: String,
    val dialogData: CustomDialogData?,
) : IOException(message) {
    /**
     * Uses the dialog's message when dialogData and its message are non-null, else this
     * exception's message.
     */
    fun toVellezoException() =
        VellezoException(code, dialogData?.message ?: message)
}
