/*
 * Holds the App Set ID together with the scope value that Play services reports for it.
 */
package co.ab180.airbridge.core.collecting.advertisementid.dto

data class AppSetInfoDto(
    val appSetIDScope: Int,
    val appSetID: String
)
