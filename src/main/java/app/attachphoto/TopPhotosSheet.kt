/*
 * Fills the available space with a white rectangular Box aligned top-start and places an
 * AlbumPanel in it. The panel's content slot builds an ExpandableTopPhotosSheetContent and invokes
 * it with the slot's receiver, which must therefore be a ColumnScope. The same photosProvider and
 * countProvider lambdas go both to AlbumPanel and to the inner content, so both read one album
 * list and one count. The class holds no mutable state: everything comes from constructor flags
 * and lambdas, which are forwarded rather than evaluated here.
 */
package app.attachphoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.album.Photo
import app.album.PhotoAlbum
import app.photoalbum.AlbumPanel

class TopPhotosSheet(
    private val isSheetOpen: () -> Boolean,
    private val countProvider: () -> Int,
    private val photosProvider: () -> List<PhotoAlbum>,
    private val onPageChanged: (Int) -> Unit,
    private val onClose: () -> Unit,
    private val isExpanded: Boolean,
    private val initialPage: Int,
    private val isLoadingProvider: () -> Boolean,
    private val maxSelection: Int,
    private val selectedProvider: () -> Photo,
    private val photoListProvider: () -> List<Photo>,
    private val onPhotoToggled: (Photo, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: PaddingValues) {
        // RectangleShape keeps the white fill square-cornered, so nothing behind the sheet shows
        // at the edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // fillMaxSize on the panel makes it cover the whole Box, like the Box covers its
            // parent.
            AlbumPanel(
                isSheetOpen = isSheetOpen,
                countProvider = countProvider,
                photosProvider = photosProvider,
                onPageChanged = onPageChanged,
                onClose = onClose,
                modifier = Modifier.fillMaxSize(),
                content = {
                    ExpandableTopPhotosSheetContent(
                        isExpanded = isExpanded,
                        maxCount = initialPage,
                        isSelectionEnabled = isLoadingProvider,
                        initialIndex = maxSelection,
                        photos = photosProvider,
                        selectedCountProvider = countProvider,
                        selectedPhotoProvider = selectedProvider,
                        selectedPhotosProvider = photoListProvider,
                        onPhotoToggled = onPhotoToggled,
                        onDismiss = onDismiss,
                    ).invoke(this)
                }
            )
        }
    }
}
