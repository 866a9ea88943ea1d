/*
 * The type parameter is also named Footer and shadows the interface, so footer has whatever type
 * the implementer chooses.
 */
package com.garlatec.android.domain.dto.section.footer

interface Footer<Footer> {
    val footer: Footer?
}
