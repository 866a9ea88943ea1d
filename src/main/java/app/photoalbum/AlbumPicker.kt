/*
 * AlbumList shows the albums in a lazy column capped in height and scrolls it to the selected
 * index whenever that index changes. AlbumPanel draws the caller's content and then, while
 * isExpand() is true, lays a fading dark scrim and a sliding album panel over it. Tapping the
 * scrim calls onClose. Tapping an album row calls onClick with that row's index.
 */
package app.photoalbum

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.album.PhotoAlbum
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun AlbumList(
    pageIndex: ()->Int,
    albums: ()->List<PhotoAlbum>,
    onPageClick: (Int)->Unit)
{
    val pagerState = rememberLazyListState()

    // With the Unit key this runs once while AlbumList stays in composition. snapshotFlow emits
    // again when state read by pageIndex() changes, and distinctUntilChanged stops a repeated
    // index from scrolling again.
    LaunchedEffect(Unit) {
        snapshotFlow { pageIndex() }.distinctUntilChanged().collect(AlbumPageCollector(pagerState))
    }

    // Lists taller than 542dp scroll inside this cap.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().heightIn(max = 542.dp),
        state = pagerState,
        contentPadding = PaddingValues(top = 12.dp, bottom = 16.dp)
    ) {
        itemsIndexed(albums()) { index, album ->
            AlbumItemContent(album,pageIndex,onPageClick,index)
        }
    }
}

@Composable
fun AlbumPanel(
    isExpand: () -> Boolean,
    selectedPosition: () -> Int,
    photoAlbumList: () -> List<PhotoAlbum>,
    onClick: (Int) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier?,
    content: @Composable BoxScope.() -> Unit,
) {
    // A null modifier falls back to an empty Modifier, and TopStart pins both overlays to the top
    // of the box.
    Box(modifier = modifier ?: Modifier, contentAlignment = Alignment.TopStart) {
        content()

        // The scrim is added before the panel, so the Box draws the panel above it.
        AnimatedVisibility(
            isExpand(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AnimatedCloseContent(onClose)
        }

        AnimatedVisibility(
            isExpand(),
            enter = slideInVertically(tween(100, easing = LinearEasing)),
            exit = slideOutVertically(tween(100, easing = LinearEasing)) { -it },
        ) {
            AnimatedAlbumContent(selectedPosition,photoAlbumList,onClick)
        }
    }
}
