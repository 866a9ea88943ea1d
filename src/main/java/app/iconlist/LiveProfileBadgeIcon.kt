/*
 * Draws a tappable profile icon: a 72 dp circular picture with a one-line name beneath it, with
 * the ring around the picture chosen by ProfileStatus. For HAS_UNREAD_STORY, two remembered
 * Animatables are run by StoryRingAnimation inside a LaunchedEffect. Their current values are
 * packed into a StoryRingProgress, which StoryRingDrawer receives and which is installed as the
 * drawBehind block. Every other status gets a plain border instead. LIVE also overlays a
 * pill-shaped badge image on the bottom of the picture.
 */
package app.iconlist

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.AppColors
import app.story.StoryRingProgress
import app.story.StoryRingAnimation
import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge.ProfileStatus
import com.garlatec.android.R

@Composable
fun LiveProfileBadgeIcon(
    profileImageUrl: String,
    name: String,
    status: ProfileStatus,
    onClickIcon: () -> Unit,
    modifier: Modifier = Modifier
) {

    val defaultImageShape = CircleShape

    val defaultSize = 72.dp

    val liveColor = AppColors.live

    // DEFAULT gets a 1 dp stroke; LIVE, ALL_READ_STORY and HAS_UNREAD_STORY all get 2 dp.
    val strokeWidth = if (status == ProfileStatus.DEFAULT) 1.dp else 2.dp
    // Used as an expression with no else branch, so the compiler requires every ProfileStatus case
    // to be listed; a new status will not compile until it gets a branch here.
    val strokeColor = when (status) {
        ProfileStatus.LIVE -> liveColor
        ProfileStatus.ALL_READ_STORY -> AppTheme.getSemanticColor().borderMuted
        ProfileStatus.HAS_UNREAD_STORY -> Color(0xFF7728FF)
        ProfileStatus.DEFAULT -> AppTheme.getSemanticColor().borderDefault
    }

    // Unread stories draw an animated ring instead of a plain border
    val storyRing: StoryRingProgress? = if (status == ProfileStatus.HAS_UNREAD_STORY) {
        // These remember and LaunchedEffect calls sit inside a conditional branch. They exist in
        // composition only while the status is HAS_UNREAD_STORY. Leaving that status drops the
        // Animatables and cancels the effect, and returning starts again from 90 and 0.
        val startAngle = remember { Animatable(90f) }
        val sweepAngle = remember { Animatable(0f) }
        // The constant key means recomposition never restarts the animation; it launches once each
        // time this branch enters composition and runs in the effect's coroutine scope.
        LaunchedEffect(true) { StoryRingAnimation(sweepAngle, startAngle).animate(this) }
        // Reading the Animatable values here subscribes this composable to them, so each animation
        // frame recomposes and builds a fresh StoryRingProgress.
        StoryRingProgress(startAngle.value, sweepAngle.value)
    } else {
        null
    }

    // The click handler covers the whole column, so a tap on the picture or on the name both reach
    // onClickIcon.
    Column(
        modifier = modifier
            .clickableThrottle(enabled = true, onClick = onClickIcon),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .size(defaultSize)
                    .clip(defaultImageShape)
                    .then(
                        if (storyRing != null) {
                            // The drawer is rebuilt whenever storyRing, strokeColor or strokeWidth
                            // differs from the previous composition, which follows the animated
                            // angles.
                            Modifier.drawBehind(
                                remember(storyRing, strokeColor, strokeWidth) { StoryRingDrawer(storyRing, strokeColor, strokeWidth) }
                            )
                        } else {
                            // Statuses without a story ring stroke the same circle shape that
                            // clips the box.
                            Modifier.border(width = strokeWidth, color = strokeColor, shape = defaultImageShape)
                        }
                    )
            ) {
                // The 4 dp padding inside the 72 dp box leaves a 64 dp picture, with a 4 dp gap
                // between the ring and the image.
                AsyncImage(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxSize()
                        .clip(defaultImageShape)
                        .background(color = AppColors.imageBackground),
                    model = profileImageUrl,
                )
            }

            // The outer Box aligns to BottomCenter, so the badge is centred over the picture's
            // bottom edge. The 4 dp y offset pushes it further down past that edge.
            if (status == ProfileStatus.LIVE) {
                Image(
                    painter = painterResource(R.drawable.icon_live_badge),
                    contentDescription = "LIVE",
                    modifier = Modifier
                        .offset(y = 4.dp)
                        .clip(RoundedCornerShape(percent = 50))
                        .background(color = liveColor)
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }
        }

        // The name spans the column width in a single centred line and is ellipsized when too
        // long.
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSemanticColor().textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.profileLabel,
        )
    }

}
