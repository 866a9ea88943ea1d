/*
 * Shows a full-screen overlay where the user types a reply to the question held in an EditSession,
 * over an optional blurred image or muted video. showPromptAnswerOverlay stacks the background, a
 * cancel label, the response card and a footer that names profileName. showResponseSection draws
 * the question, the text field and a footer chosen from the session's EditState. Edits and submits
 * only leave through the onTextChange and onSubmit callbacks, so the caller must update the
 * EditSession for anything on screen to change. What each cancel path does depends on the current
 * state.
 */
@file:JvmName("PromptAnswerComposables")

package story.ui

import androidx.media3.ui.AspectRatioFrameLayout
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.filter.sync.EditSession
import app.filter.sync.EditSession.EditState
import app.playback.VideoPlayer
import app.playback.fadeControls
import app.playback.rememberVideoChildState
import app.playback.rememberPlaylistManager
import androidx.activity.compose.BackHandler
import compose.BackgroundBox
import app.ui.suspendClickable
import androidx.compose.foundation.clickable
import app.ui2.AppTheme
import com.garlatec.android.R
import story.MediaType2

/**
 * Footer for the COMPLETED state: a green check icon and a label, centred together in one row.
 */
@Composable
fun showSentState() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_check),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF15C14F),
        )
        Text(
            text = "전송완료",
            modifier = Modifier.padding(start = 4.dp),
            color = Color(0xFF15C14F),
            style = AppTheme.typography.headline5,
        )
    }
}

@Composable
fun showResponseSection(
    state: EditSession,
    onChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clip comes before background so the white fill stays inside the rounded corners, and padding
    // comes last so it insets the content and not the clip or the click area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .suspendClickable(false) {}
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.question,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSemanticColor().textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
        // The field accepts input only in EDITING, so in SUBMITTING and COMPLETED the submitted
        // text stays visible but read-only.
        showTextField(
            text = state.text,
            isEditing = state.state == EditState.EDITING,
            onTextChange = onChange,
            onSubmit = onClick,
        )
        // The send button needs both EDITING and non-blank text, so a reply of only spaces, such
        // as "  ", shows no footer at all. SUBMITTING shows the progress label and COMPLETED shows
        // the sent row.
        when (state.state) {
            EditState.EDITING -> {
                if (state.text.isNotBlank()) {
                    showSendButton(onClick = onClick)
                }
            }
            EditState.SUBMITTING -> showSendingProgress()
            EditState.COMPLETED -> showSentState()
        }
    }
}

@Composable
fun showTextField(
    text: String,
    isEditing: Boolean,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below focuses the
    // same instance that is attached to the field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus the field and bring up the keyboard whenever editing starts
    LaunchedEffect(isEditing) {
        if (isEditing) {
            focusRequester.requestFocus()
            // The controller can be null where no software keyboard controller is provided, and
            // then only focus is requested.
            keyboardController?.show()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.palette.inputBackground)
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        // The placeholder is drawn in the same Box under the field only while the text is empty,
        // so the first typed character hides it.
        if (text.isEmpty()) {
            Text(
                text = "내용을 입력하세요",
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTheme.typography.body1,
            )
        }
        // enabled = isEditing already blocks input, and the guard in onValueChange also drops any
        // change that arrives while not editing. The keyboard's Send action forwards straight to
        // onSubmit.
        BasicTextField(
            value = text,
            onValueChange = { if (isEditing) onTextChange(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = isEditing,
            textStyle = AppTheme.typography.body1.copy(color = AppTheme.getSemanticColor().textPrimary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSubmit() }),
        )
    }
}

@Composable
fun showPromptAnswerOverlay(
    state: EditSession,
    profileName: String,
    backgroundMediaType: MediaType2,
    mediaUrl: String?,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The back handler is composed only while EDITING, so in other states a back press goes to
    // whatever handler comes next.
    if (state.state == EditState.EDITING) {
        BackHandler(onBack = onCancel)
    }
    // A dedicated interaction source with a null indication lets the backdrop take taps without
    // drawing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The IME and navigation bar insets lift the centred card above the keyboard. A tap on the
    // backdrop cancels in every state except SUBMITTING.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
            .clickable(interactionSource = interactionSource, indication = null) { if (state.state != EditState.SUBMITTING) onCancel() },
    ) {
        // The video and image branches share one modifier, so both get the same fill and blur.
        var mediaModifier = Modifier.fillMaxSize()
        // Blur is only available from Android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mediaModifier = mediaModifier.blur(20.dp)
        }
        // With a null URL no media is drawn and only the black backdrop shows behind the card.
        if (mediaUrl == null) {
            // no media
        } else if (backgroundMediaType == MediaType2.VIDEO) {
            // The video plays muted and is fitted inside the bounds rather than cropped.
            val playbackController = rememberPlaylistManager().rememberVideoChildState(muted = true, resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT)
            VideoPlayer(mediaUrl, playbackController, mediaModifier.fadeControls(playbackController))
        } else {
            // Crop scales the image to fill the whole overlay and trims whatever overflows.
            AsyncImage(mediaUrl, mediaModifier, contentScale = ContentScale.Crop, crossfade = false)
        }
        // Box draws later children on top of earlier ones, so BackgroundBox sits above the media
        // and below the labels and the card.
        BackgroundBox()
        // The cancel label sits at the top left, below the status bar. It calls onCancel in every
        // state, including SUBMITTING, when the backdrop tap is ignored.
        Text(
            text = "취소",
            modifier = Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .suspendClickable(true, onCancel),
            color = Color.White,
            style = AppTheme.typography.caption1,
        )
        // The card is centred with 40dp side margins, and its footer follows the same session
        // state that controls cancelling here.
        showResponseSection(
            state,
            onTextChange,
            onSubmit,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 40.dp),
        )
        // profileName is inserted into the footer text just as it is passed in.
        Text(
            text = "${profileName}님이 회원님의 응답을 보고 공유할 수 있어요",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption1,
        )
    }
}

/**
 * A full-width text button that calls onClick. showResponseSection shows it only while editing
 * with non-blank text.
 */
@Composable
fun showSendButton(onClick: () -> Unit) {
    Text(
        text = "보내기",
        modifier = Modifier.fillMaxWidth()
            .suspendClickable(true, onClick)
            .padding(vertical = 6.dp),
        color = Color(0xFF006AFF),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline5,
    )
}

/**
 * A plain, non-clickable status label shown while the session is SUBMITTING.
 */
@Composable
fun showSendingProgress() {
    Text(
        text = "전송 중…",
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 6.dp),
        color = AppTheme.getSemanticColor().textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline5,
    )
}
