/*
 * Effect event sent through ScreenContext.emit when the sort changes. SortChanged carries no data.
 */
package folder.ui

import app.effect3.Effect2

sealed class FolderEvent : Effect2() {
    class SortChanged : FolderEvent()
}
