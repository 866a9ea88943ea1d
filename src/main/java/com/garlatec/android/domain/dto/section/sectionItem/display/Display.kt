/*
 * Exposes optional display data of type D, where null means none was given.
 */
package com.garlatec.android.domain.dto.section.sectionItem.display

interface Display<D> {
    val display: D?
}
