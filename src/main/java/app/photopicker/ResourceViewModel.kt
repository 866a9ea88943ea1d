/*
 * Screen view model that only exposes a ResourceStrings provider to its screen.
 */
package app.photopicker

import app.config2.ResourceStrings
import screen.ScreenContext
import screen.ScreenViewModel

class ResourceViewModel(
    val resourceProvider: ResourceStrings,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext)
