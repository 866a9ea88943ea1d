/*
 * Builds a Compose photo-editing screen around a PhotoEditorView, with an overlay of editing
 * controls. PhotoEditorScreen hosts the view through AndroidView and passes the PhotoEditor it
 * builds to the caller through setPhotoEditor. The image URI, draw mode and selected colour are
 * read through lambdas, and every button reports back through a callback, so this code never
 * changes draw mode or colour itself. The only state held here is whether the overlay is shown,
 * which a tap on the background toggles. EditorContent stacks a close/save bar, a colour row that
 * is visible only in draw mode, and EditorToolbar.
 */
@file:JvmName("PhotoEditorKt")

package app.attachphoto

import android.app.Activity
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.garlatec.android.R
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * Round colour swatch: Surface clips the 30dp square Box to its CircleShape, and the white border
 * is 4dp when selected against 1dp otherwise, which is what marks the choice.
 */
@Composable
fun ToolButton(
    color: Color,
    onClick: () -> Unit,
    selected: Boolean,
) {
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = CircleShape,
        contentColor = Color(0xFF2572F7),
        border = BorderStroke(if (selected) 4.dp else 1.dp, SolidColor(Color.White)),
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(color, RectangleShape)
        )
    }
}

/**
 * Fixed 100dp row with the brush and emoji buttons on the left and undo and redo on the right.
 */
@Composable
fun EditorToolbar(
    isDrawMode : () -> Boolean,
    onChangeDrawMode : () -> Unit,
    onClickEmoji : () -> Unit,
    onClickUndo : () -> Unit,
    onClickRedo: () -> Unit,
    modifier : Modifier = Modifier,
) {
    Row(
        modifier = Modifier.height(100.dp)
    ) {
        IconButton(onClick = onChangeDrawMode) {
            // The lambda is passed through unread, so the draw-mode state is read inside BrushIcon
            // rather than here.
            BrushIcon(isSelected = isDrawMode)
        }
        IconButton(onClick = onClickEmoji) {
            Icon(
                painter = painterResource(id = R.drawable.icon_feat_photo_round_emoticon_24),
                contentDescription = null,
                tint = Color.White
            )
        }
        // Weight 1f takes all width left over, pushing undo and redo to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onClickUndo) {
            Icon(
                painter = painterResource(id = R.drawable.icon_feat_photo_round_undo_24),
                contentDescription = null,
                tint = Color.White
            )
        }
        IconButton(onClick = onClickRedo) {
            Icon(
                painter = painterResource(id = R.drawable.icon_feat_photo_round_redo_24),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

@Composable
fun PhotoEditorScreen(
    imageUri : () -> Uri?,
    isDrawMode : () -> Boolean,
    colorList : List<String>,
    selectedColor : () -> String?,
    setPhotoEditor : (PhotoEditor) -> Unit,
    onChangeDrawMode : () -> Unit,
    onChangeDrawColor : (String) -> Unit,
    onClickEmoji : () -> Unit,
    onClickUndo : () -> Unit,
    onClickRedo: () -> Unit,
    onClickSaveImage : () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Starts true so the controls show at first. It is kept with remember, not rememberSaveable,
    // so a configuration change resets it to shown.
    val isParentShown = remember { mutableStateOf(true) }

    // Tapping the screen shows or hides the editing controls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray, RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { isParentShown.value = !isParentShown.value }
            )
    ) {
        // factory runs once when the view is created, so one PhotoEditor is built and passed to
        // setPhotoEditor per view instance. update runs after creation and again when state read
        // through imageUri() changes, reloading the source image. The 56dp top padding matches the
        // top bar, and 150dp at the bottom is the 50dp colour row plus the 100dp toolbar.
        AndroidView(
            factory = { ctx ->
                PhotoEditorView(ctx).also { view ->
                    setPhotoEditor(PhotoEditor.Builder(ctx, view).build())
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 56.dp, bottom = 150.dp),
            update = { view ->
                view.source.setImageURI(imageUri())
            }
        )

        // When hidden, EditorContent leaves composition entirely rather than being made
        // transparent, so the colour row's animation restarts when it comes back.
        if (isParentShown.value) {
            EditorContent(
                isDrawMode = isDrawMode,
                colorList = colorList,
                selectedColor = selectedColor,
                onChangeDrawMode = onChangeDrawMode,
                onChangeDrawColor = onChangeDrawColor,
                onClickEmoji = onClickEmoji,
                onClickUndo = onClickUndo,
                onClickRedo = onClickRedo,
                onClickSaveImage = onClickSaveImage,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .systemBarsPadding()
            )
        }
    }
}

/**
 * Top bar, a weighted gap, the colour row and then the toolbar, laid out top to bottom.
 */
@Composable
fun EditorContent(
    isDrawMode: () -> Boolean,
    colorList : List<String>,
    selectedColor : () -> String?,
    onChangeDrawMode : () -> Unit,
    onChangeDrawColor : (String) -> Unit,
    onClickEmoji : () -> Unit,
    onClickUndo : () -> Unit,
    onClickRedo: () -> Unit,
    onClickSaveImage : () -> Unit,
    modifier: Modifier) {
    val context = LocalContext.current

    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // Closing finishes the host Activity. If the context is not an Activity, the safe cast
            // yields null and the tap does nothing.
            IconButton(
                onClick = { (context as? Activity)?.finish() },
                modifier = Modifier.size(56.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onClickSaveImage,
                modifier = Modifier.height(56.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                Text(text = "저장")
            }
        }

        // Weight 1f takes the free height, so the colour row and toolbar sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The row keeps its 50dp height even while the swatches are hidden, so the toolbar does
        // not jump when draw mode toggles.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            // Entering starts one full width to the left (-it) and slides in over 200ms at linear
            // speed while fading in. Exit mirrors it back to the left.
            AnimatedVisibility(
                visible = isDrawMode(),
                enter = slideInHorizontally(
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing),
                    initialOffsetX = { -it }
                ) + fadeIn(),
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing),
                    targetOffsetX = { -it }
                ) + fadeOut(),
            ) {
                // A new LazyRowContent is built on each recomposition, but it still reads the
                // current selection through selectedColor.
                LazyRow(
                    modifier = modifier,
                    content = LazyRowContent(colorList, selectedColor, onChangeDrawColor)
                )
            }
        }

        // No modifier is passed, so the toolbar uses its own fixed 100dp height.
        EditorToolbar(
            isDrawMode = isDrawMode,
            onChangeDrawMode = onChangeDrawMode,
            onClickEmoji = onClickEmoji,
            onClickUndo = onClickUndo,
            onClickRedo = onClickRedo,
        )
    }
}
