/*
 * Builds a Compose photo picker: a top bar with the chosen album's name and an attach action, an
 * album list panel over the body, and a three-column grid of the chosen album's photos.
 * photoPickerScreen passes the selected album to ScreenBody, and PhotoPickerBody passes the same
 * inputs down through photoAccessSection to photoGrid and photoGridItem. State arrives as lambdas
 * (albums, album index, selected photos, the photo under face detection) and is read inside the
 * composables or derived states that use it. Taps go back up as callbacks: onPhotoToggled with the
 * photo and whether to select it, and onClickExpand or onClickExpandItem for the album panel.
 */
@file:JvmName("PhotoPickerComposables")

package app.attachphoto

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.garlatec.android.R
import app.album.Photo
import app.album.PhotoAlbum
import app.ui.suspendClickable
import app.photoalbum.AlbumPanel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows either the empty-album message or the photo grid, then draws a Column of banners over the
 * top of it. The grid is pushed down by the height of each banner shown: 52dp for the count label
 * and 72dp for the limited-access banner. With both banners, the grid starts 124dp from the top,
 * so no photo is hidden under a banner.
 */
@Composable
fun photoAccessSection(
    isReplacing: Boolean,
    currentImagesCount: Int,
    allowsFullAccessPhotos: () -> Boolean,
    currentApiImagesSize: Int,
    albumList: () -> List<PhotoAlbum>,
    selectedAlbumIndex: () -> Int,
    selection: () -> Photo?,
    selectedPhotos: () -> List<Photo>,
    onPhotoToggled: (Photo, Boolean) -> Unit,
    onClickPermissionModify: () -> Unit
) {
    // 선택된 앨범의 사진 목록
    val currentPhotoList = remember {
        // remember has no keys, so the lambdas captured on first composition are the ones read
        // from then on. State they read still updates the result. getOrNull returns null for a
        // negative or too-large index, and the result then falls back to an empty list.
        derivedStateOf { albumList().getOrNull(selectedAlbumIndex())?.photoList.orEmpty() }
    }
    val isPhotoEmpty by remember {
        derivedStateOf { selectedAlbumIndex() < 0 || currentPhotoList.value.isEmpty() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {
        // The overlay Column below is drawn in both branches, so the count label and permission
        // banner can also sit above the empty message.
        if (isPhotoEmpty) {
            // 사진을 불러오지못한 경우
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_feat_photo_empty),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 250.dp),
                )

                Text(
                    text = stringResource(R.string.feat_photo_no_photo_title),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.Black,
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = (-0.03).em),
                )

                Text(
                    text = stringResource(R.string.feat_photo_no_photo_description),
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF9E9E9E),
                    style = TextStyle(fontSize = 16.sp, letterSpacing = (-0.03).em),
                )
            }
        } else {
            // A lambda remembered once over the derived state, so photoGrid reads the list inside
            // its own grid content rather than here.
            val photoList: () -> List<Photo> = remember { { currentPhotoList.value } }
            val replacingModifier = if (isReplacing && currentImagesCount != 0) Modifier.padding(top = 52.dp) else Modifier
            val gridModifier = if (!allowsFullAccessPhotos()) replacingModifier.padding(top = 72.dp) else replacingModifier

            // 사진 select grid 반환.
            photoGrid(
                imageList = photoList,
                selection = selection,
                selectedPhotos = selectedPhotos,
                onPhotoToggled = onPhotoToggled,
                modifier = gridModifier
            )
        }

        // 그리드 위에 겹쳐 표시되는 안내 영역
        Column {
            // The label only appears when replacing with a nonzero count. Its first argument
            // becomes maxSelectCount in selectedCountLabel.
            if (isReplacing && currentImagesCount != 0) {
                selectedCountLabel(currentImagesCount, currentApiImagesSize)
            }

            // 일부 사진만 접근 허용된 경우 권한 수정 안내
            if (!allowsFullAccessPhotos()) {
                // The banner is 72dp tall with a 48dp rounded strip centred inside it. Its white
                // background hides the grid behind it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .background(Color.White, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFF2F6FF), RectangleShape),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight lets the message take the remaining width, so the action
                        // button keeps its natural size at the end of the row.
                        Text(
                            text = "선택한 일부 사진만 가져오도록 설정한 상태예요.",
                            modifier = Modifier.weight(1f).padding(start = 8.dp),
                            color = Color(0xFF1F1F1F),
                            style = MaterialTheme.typography.body2,
                        )
                        // The clip comes before the click modifier. The tap is always enabled and
                        // goes straight to onClickPermissionModify.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .suspendClickable(
                                    enabled = true,
                                    onClick = onClickPermissionModify,
                                ),
                        ) {
                            Text(
                                text = "수정하기",
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 11.dp),
                                color = Color(0xFF2572F7),
                                style = MaterialTheme.typography.subtitle2,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays photos out in three fixed columns with 2dp gaps both ways. The caller's modifier carries
 * the top offset for the banners, and fillMaxSize is added after it.
 */
@Composable
fun photoGrid(
    imageList: () -> List<Photo>,
    selection: () -> Photo?,
    selectedPhotos: () -> List<Photo>,
    onPhotoToggled: (Photo, Boolean) -> Unit,
    modifier: Modifier
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // imageList() is read inside the grid content, and items are given no key, so cells are
        // identified by their position in the list.
        items(imageList()) { photo ->
            photoGridItem(
                photo = photo,
                selectedPhotos = selectedPhotos,
                onPhotoToggled = onPhotoToggled,
                selection = selection,
            )
        }
    }
}

/**
 * Black 52dp bar telling how many photos to pick. maxSelectCount is the upper bound and
 * currentApiImagesSize the lower one. The modifier parameter applies to the text only, not the
 * bar.
 */
@Composable
fun selectedCountLabel(
    maxSelectCount: Int,
    currentApiImagesSize: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.Black, RectangleShape),
    ) {
        // Equality is checked first. With bounds 3 and 3 the text gets "3", with 0 and 5 it gets
        // "1~5", and with 2 and 5 it gets "2~5". When both are 0 the first branch wins and gives
        // "0", but the caller never shows the label for a zero count.
        Text(
            text = stringResource(
                R.string.feat_select_n_photo, when {
                    (currentApiImagesSize == maxSelectCount) -> maxSelectCount.toString()
                    (currentApiImagesSize == 0) -> "1~$maxSelectCount"
                    else -> "$currentApiImagesSize~$maxSelectCount"
                }
            ),
            modifier = modifier.align(Alignment.Center),
            color = Color.White,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

/**
 * Root of the picker: a Scaffold inside the system-bar insets, with ScreenBody as the top bar and
 * PhotoPickerBody as the content. The content lambda ignores the Scaffold's padding parameter,
 * which the lint suppression allows.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun photoPickerScreen(
    isReplacing: Boolean,
    currentImageCount: Int,
    allowsFullAccessPhotos: () -> Boolean,
    currentApiImagesSize: Int,
    isExpand: () -> Boolean,
    albumList: () -> List<PhotoAlbum>,
    selectedAlbumIndex: () -> Int,
    isPhotoFaceDetectionLoading: () -> Photo?,
    selectedPhotos: () -> List<Photo>,
    onClickExpand: () -> Unit,
    onClickExpandItem: (Int) -> Unit,
    onAttach: () -> Unit,
    onItemClick: (Photo, Boolean) -> Unit,
    onClickPermissionModify: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Null when the index is out of range. ScreenBody then shows an empty title through orEmpty.
    val selectedAlbum = remember { derivedStateOf { albumList().getOrNull(selectedAlbumIndex()) } }

    Scaffold(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            ScreenBody(
                isExpand = isExpand,
                onClickExpand = onClickExpand,
                selectedAlbum = { selectedAlbum.value },
                onAttach = onAttach,
                selectedPhotos = selectedPhotos,
                currentImageCount = currentImageCount
            )
        },
    ) {
        // Inputs are renamed on the way down: isPhotoFaceDetectionLoading becomes the grid's
        // selection, and onItemClick becomes onPhotoToggled.
        PhotoPickerBody(
            isExpand = isExpand,
            selectedAlbumIndex = selectedAlbumIndex,
            albumList = albumList,
            onClickExpandItem = onClickExpandItem,
            onClickExpand = onClickExpand,
            isReplacing = isReplacing,
            currentImagesCount = currentImageCount,
            allowsFullAccessPhotos = allowsFullAccessPhotos,
            currentApiImagesSize = currentApiImagesSize,
            isPhotoFaceDetectionLoading = isPhotoFaceDetectionLoading,
            selectedPhotos = selectedPhotos,
            onPhotoToggled = onItemClick,
            onClickPermissionModify = onClickPermissionModify,
        )
    }
}

/**
 * One grid cell: the photo with its 1-based selection number, dimmed with a spinner while it is
 * the photo under face detection. A tap asks to select an unselected photo and to deselect a
 * selected one.
 */
@Composable
fun photoGridItem(
    photo: Photo,
    selectedPhotos: () -> List<Photo>,
    onPhotoToggled: (Photo, Boolean) -> Unit,
    selection: () -> Photo?,
) {
    // Position in the selected list by equality (uri), or null when unselected.
    val selectedIndex = selectedPhotos().indexOf(photo).takeIf { it >= 0 }
    // aspectRatio(1f) after fillMaxWidth makes each cell a square as wide as its grid column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        // A selected index of 0 is shown as number 1. The callback's Boolean is true when the
        // thumbnail reports a null number, which means "select this photo". The test tag uses
        // photo.index, so each cell can be found in UI tests.
        PhotoThumbnail(
            image = photo.uri.toString(),
            selectionNumber = selectedIndex?.let { it + 1 },
            enabled = photo.isSelectable,
            onClick = { number -> onPhotoToggled(photo, number == null) },
            modifier = Modifier
                .fillMaxSize()
                .testTag("select_photo/${photo.index}")
        )
        // Equality decides which cell shows the overlay. Only cells equal to the photo that
        // selection() returns get the dimmed layer and spinner, and none do when it returns null.
        if (selection() == photo) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000), RectangleShape)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}

/**
 * The picker's top bar: the selected album's name with a chevron (opens and closes the album
 * list) and the attach button with the selection count. The bar is flat while the album list is
 * open and raised 4dp otherwise.
 */
@Composable
fun ScreenBody(
    isExpand: () -> Boolean,
    onClickExpand: () -> Unit,
    selectedAlbum: () -> PhotoAlbum?,
    onAttach: () -> Unit,
    selectedPhotos: () -> List<Photo>,
    currentImageCount: Int,
) {
    // The whole title row (name and chevron) is one click target for onClickExpand.
    TopAppBar(
        title = {
            Row(
                modifier = Modifier.clickable(onClick = onClickExpand),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight with fill = false lets a long name shrink and end in an ellipsis, while a
                // short name keeps its width. This keeps the chevron right after the name and on
                // screen.
                Text(
                    text = selectedAlbum()?.name.orEmpty(),
                    modifier = Modifier.testTag("title").weight(1f, fill = false),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, letterSpacing = (-0.04).sp),
                )
                // The chevron turns 180 degrees while the list is open and points down while it is
                // closed.
                Icon(
                    painter = painterResource(R.drawable.icon_feat_photo_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).rotate(if (isExpand()) 180f else 0f),
                    tint = Color.Black,
                )
            }
        },
        actions = { ArchAppBarContent(onAttach, selectedPhotos, currentImageCount) },
        backgroundColor = Color.White,
        elevation = if (isExpand()) 0.dp else 4.dp,
    )
}

/**
 * The picker's body: the photo section under the album list panel, which slides down over it
 * while [isExpand] is true. Picking an album passes its index on; tapping the scrim closes the
 * list through [onClickExpand].
 */
@Composable
fun PhotoPickerBody(
    isExpand: () -> Boolean,
    selectedAlbumIndex: () -> Int,
    albumList: () -> List<PhotoAlbum>,
    onClickExpandItem: (Int) -> Unit,
    onClickExpand: () -> Unit,
    isReplacing: Boolean,
    currentImagesCount: Int,
    allowsFullAccessPhotos: () -> Boolean,
    currentApiImagesSize: Int,
    isPhotoFaceDetectionLoading: () -> Photo?,
    selectedPhotos: () -> List<Photo>,
    onPhotoToggled: (Photo, Boolean) -> Unit,
    onClickPermissionModify: () -> Unit,
) {
    // The white full-size Box places the panel at the top-left. The panel hosts the photo section
    // as its content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // albumList and selectedAlbumIndex go to both the panel and photoAccessSection. The grid
        // therefore always shows whichever album the index lambda returns, the same one the panel
        // marks as selected.
        AlbumPanel(
            isExpand = isExpand,
            selectedPosition = selectedAlbumIndex,
            photoAlbumList = albumList,
            onClick = onClickExpandItem,
            onClose = onClickExpand,
            modifier = Modifier.fillMaxSize(),
            content = {
                photoAccessSection(
                    isReplacing = isReplacing,
                    currentImagesCount = currentImagesCount,
                    allowsFullAccessPhotos = allowsFullAccessPhotos,
                    currentApiImagesSize = currentApiImagesSize,
                    albumList = albumList,
                    selectedAlbumIndex = selectedAlbumIndex,
                    selection = isPhotoFaceDetectionLoading,
                    selectedPhotos = selectedPhotos,
                    onPhotoToggled = onPhotoToggled,
                    onClickPermissionModify = onClickPermissionModify,
                )
            }
        )
    }
}
