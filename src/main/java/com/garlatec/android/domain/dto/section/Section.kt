/*
 * Marker type shared by every section entry in a section list.
 */
package com.garlatec.android.domain.dto.section

interface Section
