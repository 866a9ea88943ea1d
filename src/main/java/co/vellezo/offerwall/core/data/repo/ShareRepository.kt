package co.vellezo.offerwall.core.data.repo

import app.functions.g_2

internal interface ShareRepository {

    /**
     * The link is nullable, so callers must handle getting no link.
     */
    fun generateShareLink(target: String, adId: Int): g_2<String?>

}
