/*
 * Holds the settings and callbacks of an expandable photo section and, when invoked as a
 * composable with a ColumnScope, passes every one of them unchanged to photoAccessSection. The
 * class keeps no state of its own and computes nothing. Providers such as photos and
 * selectedCountProvider stay lambdas, so photoAccessSection reads the current values each time it
 * calls them instead of values frozen at construction.
 */
package app.attachphoto

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.album.Photo
import app.album.PhotoAlbum

class ExpandableTopPhotosSheetContent(
    private val isExpanded: Boolean,
    private val maxCount: Int,
    private val isSelectionEnabled: () -> Boolean,
    private val initialIndex: Int,
    private val photos: () -> List<PhotoAlbum>,
    private val selectedCountProvider: () -> Int,
    private val selectedPhotoProvider: () -> Photo,
    private val selectedPhotosProvider: () -> List<Photo>,
    private val onPhotoToggled: (Photo, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        photoAccessSection(
            isExpanded = isExpanded,
            maxCount = maxCount,
            isSelectionEnabled = isSelectionEnabled,
            initialIndex = initialIndex,
            photos = photos,
            selectedCountProvider = selectedCountProvider,
            selectedPhotoProvider = selectedPhotoProvider,
            selectedPhotosProvider = selectedPhotosProvider,
            onPhotoToggled = onPhotoToggled,
            onDismiss = onDismiss,
        )
    }
}
