/*
 * Holds two optional copy formats for links, one with a reward and one without.
 */
package com.meltatec.feature.ably.domain.dto.affiliate

class AffiliateRewardLinkMeta(
    val rewardLinkFormat: LinkCopyFormat?,
    val noRewardLinkFormat: LinkCopyFormat?
) {
    class LinkCopyFormat(
        val format: String,
        val delimiter: String
    )
}
