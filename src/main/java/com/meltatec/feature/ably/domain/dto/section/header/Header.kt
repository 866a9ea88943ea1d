/*
 * Lets an implementer expose an optional header of any type H.
 */
package com.meltatec.feature.ably.domain.dto.section.header

interface Header<H> {
    val header: H?
}
