/*
 * Lets an implementer expose an optional footer of any type F.
 */
package com.meltatec.feature.ably.domain.dto.section.footer

interface Footer<F> {
    val footer: F?
}
