/*
 * True only for LIVE or REHEARSAL; every other status gives false.
 */
package app.livebroadcast

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus

fun CalvaNoStatus.isLiveOrRehearsal(): Boolean = this == CalvaNoStatus.LIVE || this == CalvaNoStatus.REHEARSAL
