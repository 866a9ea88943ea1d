/*
 * The type parameter shadows the interface name, so header has the implementer's chosen type.
 */
package com.garlatec.android.domain.dto.section.header

interface Header<Header> {
    val header: Header?
}
