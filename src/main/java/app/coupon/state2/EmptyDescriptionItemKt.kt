/*
 * Provides a top-level function that builds an EmptyDescriptionItem from a description and a
 * screen context, with no other setup.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.empty.EmptyDescription
import screen.ScreenContext

fun createEmptyDescriptionItem(
    emptyDescription: EmptyDescription,
    screenContext: ScreenContext,
): EmptyDescriptionItem = EmptyDescriptionItem(emptyDescription, screenContext)
