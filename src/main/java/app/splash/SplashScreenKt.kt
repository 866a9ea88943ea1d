/*
 * Renders the splash screen in Compose, choosing a layout from the current splash image state and
 * cross-fading whenever that state changes. The advertisement, branded-logo and branded-motion
 * layouts report back through display and failure callbacks, which SplashScreen wraps so the
 * caller receives the state that produced each report; null and any other state fall back to the
 * default logo. The layouts share SplashScreenLogo, which swaps a wordmark for a title image,
 * SplashLogoImage, which blends a plain and a tinted copy of a picture, BrandedMaterial, and
 * resolveTextColors, which turns optional color strings into a background and text pair over theme
 * defaults. Most layouts pass the image's load callback a lambda that only sets a local flag, and
 * a LaunchedEffect keyed on that flag calls onDisplayed.
 */
package app.splash

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.parseColorOrDefault
import app.model.SplashImageState
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import kotlinx.coroutines.delay

/**
 * Splash screen that animates between the splash image states.
 */
@Composable
fun SplashScreen(
    getSplashImageState: () -> SplashImageState?,
    onDefaultSequenceStart: (SplashImageState?) -> Unit,
    onSplashImageDisplayed: (SplashImageState) -> Unit,
    onSplashImageFailed: (SplashImageState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The system bar inset padding keeps every layout clear of the status and navigation bars
    // while still filling the rest of the screen.
    Box(
        modifier = modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.Center
    ) {
        // getSplashImageState is read again on each recomposition, and a new value starts a fade
        // between layouts, so the outgoing layout stays composed until its fade-out ends. In the
        // else branch onDefaultSequenceStart is only reached when isSequence is true, which means
        // it always receives null.
        AnimatedContent(
            targetState = getSplashImageState(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center,
            label = "\uc2a4\ud50c\ub798\uc2dc \uc804\ud658"
        ) { state ->
            when (state) {
                is SplashImageState.Advertisement -> SplashScreenAdvertisement(
                    state, { onSplashImageDisplayed(state) }, { onSplashImageFailed(state) }, Modifier
                )
                is SplashImageState.BrandedLogo -> SplashScreenBrandedLogo(
                    state, { onSplashImageDisplayed(state) }, { onSplashImageFailed(state) }, Modifier
                )
                is SplashImageState.BrandedMotion -> SplashScreenBrandedMotion(
                    state, { onSplashImageDisplayed(state) }, { onSplashImageFailed(state) }, Modifier
                )
                else -> SplashScreenDefault(
                    isSequence = state == null,
                    onSequenceStart = { onDefaultSequenceStart(state) }
                )
            }
        }
    }
}

/**
 * Display an advertisement.
 */
@Composable
fun SplashScreenAdvertisement(
    advertisement: SplashImageState.Advertisement,
    onDisplayed: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier
) {
    // The flag starts false, and the effect below calls onDisplayed when it turns true. Because
    // nothing resets it, onDisplayed runs at most once while this layout stays composed.
    var imageLoaded by remember { mutableStateOf(false) }
    LaunchedEffect(imageLoaded) {
        if (imageLoaded) onDisplayed()
    }
    Column(
        modifier = modifier.fillMaxSize().padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights share the free height in the ratio 278 to 92; for example, 370 dp of free
        // space puts 278 dp above the logo and 92 dp between it and the advertisement.
        Spacer(Modifier.weight(278f))
        SplashScreenLogo()
        Spacer(Modifier.weight(92f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The aspect ratio applies to the width left after the 38 dp side padding, so a 376 dp
            // wide screen gives a 300 dp wide image that is 180 dp tall.
            AsyncImage(
                advertisement.imageUrl,
                Modifier.padding(start = 38.dp, top = 16.dp, end = 38.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .aspectRatio(1.6666666f),
                { imageLoaded = true },
                onFailed
            )
            // Copying the property to a local lets the null check smart-cast it to String for
            // Text.
            val title = advertisement.title
            if (title != null) {
                Text(text = title, modifier = Modifier.padding(top = 12.dp), style = AppTypography.title)
            }
            val description = advertisement.description
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.semanticColor.contentSecondary,
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Display a branded logo with its material image.
 */
@Composable
fun SplashScreenBrandedLogo(
    brandedLogo: SplashImageState.BrandedLogo,
    onDisplayed: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier
) {
    // The resolved content color tints the logo, the divider, the optional logo image and the
    // material text, so that all of them match the brand background.
    val (backgroundColor, contentColor) = resolveTextColors(brandedLogo.backgroundColor, brandedLogo.textColor)
    Column(
        modifier = modifier.background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1f gives this column all the height that the fixed 320 dp BrandedMaterial below
        // leaves free, and the logo block is centered in that space.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SLOGAN starts with the title already shown, so no wordmark-to-title animation runs.
            // A tintAlpha of 1 draws only the tinted copy of the title.
            SplashScreenLogo(tint = contentColor, tintAlpha = 1f, logoType = SplashTransition.SLOGAN, compact = true)
            // Divider line fading out towards both ends
            Spacer(
                Modifier.padding(top = 14.dp, bottom = 18.dp)
                    .width(94.dp)
                    .height(1.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                contentColor.copy(alpha = 0f),
                                contentColor.copy(alpha = 0.8f),
                                contentColor.copy(alpha = 0f)
                            )
                        )
                    )
            )
            // The logo image is optional; when it is absent, the centered block holds only the
            // title and the divider.
            val logoUrl = brandedLogo.logoUrl
            if (logoUrl != null) {
                // The load and failure callbacks that other AsyncImage calls pass are
                // null here. Only the material image below reports display or failure.
                AsyncImage(
                    model = logoUrl,
                    modifier = Modifier.height(60.dp),
                    contentScale = ContentScale.Fit,
                    crossfade = false,
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }
        }
        // Here onDisplayed is passed straight through as the load callback, with no flag and
        // effect, and revealProgress is fixed at 1, the value the motion layout reaches when it
        // finishes.
        BrandedMaterial(
            imageUrl = brandedLogo.imageUrl,
            title = brandedLogo.title,
            description = brandedLogo.description,
            textColor = contentColor,
            revealProgress = 1f,
            onImageLoaded = onDisplayed,
            onImageFailed = onFailed
        )
    }
}

/**
 * Display a branded motion that expands from the theme colors to the brand colors.
 */
@Composable
fun SplashScreenBrandedMotion(
    brandedMotion: SplashImageState.BrandedMotion,
    onDisplayed: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier
) {
    // The theme colors are the starting point of the expansion, before the brand colors take over.
    val defaultBackground = AppTheme.semanticColor.background
    val defaultContent = AppTheme.semanticColor.contentPrimary
    val (backgroundColor, contentColor) = resolveTextColors(brandedMotion.backgroundColor, brandedMotion.textColor)
    var imageLoaded by remember { mutableStateOf(false) }
    LaunchedEffect(imageLoaded) {
        if (imageLoaded) onDisplayed()
    }
    // When animate is false, expanded starts true, so the transition is created already at its
    // target and nothing animates. When it is true, expanded starts false and the effect flips it
    // after the first composition, which starts a 300 ms animation.
    var expanded by remember { mutableStateOf(!brandedMotion.animate) }
    LaunchedEffect(Unit) {
        if (brandedMotion.animate) expanded = true
    }
    // A single transition drives all three values with the same 300 ms linear spec, so they stay
    // in step; at 150 ms the colors are halfway blended and contentAlpha is 0.5.
    val transition = updateTransition(expanded, label = "\ube0c\ub79c\ub514\ub4dc \ud3bc\uce68")
    val animatedBackground by transition.animateColor(
        transitionSpec = { tween(durationMillis = 300, easing = LinearEasing) }
    ) { isExpanded -> if (isExpanded) backgroundColor else defaultBackground }
    val animatedContent by transition.animateColor(
        transitionSpec = { tween(durationMillis = 300, easing = LinearEasing) }
    ) { isExpanded -> if (isExpanded) contentColor else defaultContent }
    // contentAlpha is used both as the logo's tint blend and as the material's reveal progress.
    val contentAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300, easing = LinearEasing) }
    ) { isExpanded -> if (isExpanded) 1f else 0f }
    Box(modifier = modifier.background(animatedBackground)) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.weight(278f))
            // The logo is tinted with the final content color rather than the animated one. Its
            // fade from the plain wordmark comes from tintAlpha instead.
            SplashScreenLogo(tint = contentColor, tintAlpha = contentAlpha, logoType = SplashTransition.SLOGAN)
            // Weights of 278 and 361 place the logo above the vertical center, and the default
            // layout uses the same proportions, so the logo does not jump between the two.
            Spacer(Modifier.weight(361f))
        }
        // The material is aligned to the bottom of the Box and drawn over the logo column. Its
        // text color and reveal follow the transition.
        BrandedMaterial(
            brandedMotion.imageUrl,
            brandedMotion.title,
            brandedMotion.description,
            animatedContent,
            contentAlpha,
            { imageLoaded = true },
            onFailed,
            Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Display the default splash logo.
 */
@Composable
fun SplashScreenDefault(isSequence: Boolean, onSequenceStart: () -> Unit, modifier: Modifier = Modifier) {
    // The effect is keyed on isSequence, so onSequenceStart runs when the null-state layout first
    // appears and again whenever isSequence changes back to true.
    LaunchedEffect(isSequence) {
        if (isSequence) onSequenceStart()
    }
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(278f))
        // SEQUENCE swaps the wordmark for the title after a delay, while LOGO keeps the wordmark
        // for as long as this is shown.
        SplashScreenLogo(logoType = if (isSequence) SplashTransition.SEQUENCE else SplashTransition.LOGO)
        Spacer(Modifier.weight(361f))
    }
}

/**
 * Display the splash logo, replaced by the title once shown.
 */
@Composable
fun SplashScreenLogo(
    modifier: Modifier = Modifier,
    tint: Color? = null,
    tintAlpha: Float = 0f,
    logoType: SplashTransition = SplashTransition.SEQUENCE,
    compact: Boolean = false
) {
    // The compact title is 34 dp tall and its Box adds 20 dp, giving 54 dp; the full-size Box is
    // 96 dp.
    val logoHeight = if (compact) 34.dp else 96.dp
    Box(
        modifier = modifier.fillMaxWidth().height(if (compact) 20.dp + logoHeight else logoHeight),
        contentAlignment = Alignment.Center
    ) {
        // showTitle starts true only for SLOGAN, becomes true after 500 ms for SEQUENCE, and stays
        // false for LOGO. Both the state and the effect are keyed so that a later change to
        // logoType is not picked up.
        var showTitle by remember { mutableStateOf(logoType == SplashTransition.SLOGAN) }
        LaunchedEffect(Unit) {
            if (logoType != SplashTransition.SEQUENCE) return@LaunchedEffect
            delay(500L)
            showTitle = true
        }
        // Both visibility blocks are centered in the same Box, so the wordmark's 300 ms fade-out
        // overlaps the title's fade-in.
        AnimatedVisibility(
            visible = !showTitle,
            exit = fadeOut(keyframes { durationMillis = 300 })
        ) {
            SplashLogoImage(
                painterResource(R.drawable.logo_wordmark),
                tint,
                tintAlpha,
                Modifier.height(if (compact) 20.dp else 40.dp)
            )
        }
        // The offset converts 10 dp to pixels; at a density of 3 it is 30 px, so the title slides
        // up from 30 px below its place as it fades in.
        val slideOffset = with(LocalDensity.current) { 10.dp.toPx() }.toInt()
        AnimatedVisibility(
            visible = showTitle,
            enter = fadeIn(keyframes { durationMillis = 300 }) +
                slideInVertically(keyframes { durationMillis = 300 }) { slideOffset }
        ) {
            SplashLogoImage(
                painterResource(
                    if (compact) R.drawable.icon_splash_title_small else R.drawable.icon_splash_title
                ),
                tint,
                tintAlpha,
                Modifier.height(logoHeight)
            )
        }
    }
}

/**
 * Display the logo, cross-fading to a tinted copy by [tintAlpha].
 */
@Composable
fun SplashLogoImage(painter: Painter, tint: Color?, tintAlpha: Float, modifier: Modifier) {
    Box(modifier) {
        // The plain copy is drawn at 1 - tintAlpha and the tinted copy at tintAlpha, so a
        // tintAlpha of 0.25 gives 75 % plain and 25 % tinted. When tint is null, only the plain
        // copy is drawn, still faded by 1 - tintAlpha.
        Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxSize(), alpha = 1f - tintAlpha)
        if (tint != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alpha = tintAlpha,
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}

/**
 * Display a server image.
 */
@Composable
fun SplashScreenServerImage(imageUrl: String, onDisplayed: () -> Unit, onFailed: () -> Unit, modifier: Modifier = Modifier) {
    // This uses the same pattern as the advertisement: the load callback only sets the flag, and
    // the effect reports onDisplayed once.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        var imageLoaded by remember { mutableStateOf(false) }
        LaunchedEffect(imageLoaded) {
            if (imageLoaded) onDisplayed()
        }
        AsyncImage(imageUrl, Modifier.fillMaxSize(), { imageLoaded = true }, onFailed)
    }
}

/**
 * Display a branded material image with its title and description.
 */
@Composable
fun BrandedMaterial(
    imageUrl: String,
    title: String?,
    description: String?,
    textColor: Color,
    revealProgress: Float,
    onImageLoaded: () -> Unit,
    onImageFailed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The fixed 320 dp height gives the layouts a known block size. The image fills it under the
    // clip, and the text column overlays its top.
    Box(modifier = modifier.fillMaxWidth().height(320.dp)) {
        AsyncImage(
            imageUrl,
            Modifier.fillMaxSize().clip(BrandedClipShape(revealProgress)),
            onImageLoaded,
            onImageFailed
        )
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (title != null) {
                Text(text = title, color = textColor, style = AppTypography.title)
            }
            // The description is drawn at 70 % of the text color's alpha, which sets it below the
            // title.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = textColor.copy(alpha = 0.7f),
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Resolves the background and text colors from color strings, falling back to the theme colors.
 */
@Composable
fun resolveTextColors(backgroundColor: String?, textColor: String?): Pair<Color, Color> {
    val defaultBackground = AppTheme.semanticColor.background
    val defaultText = AppTheme.semanticColor.contentPrimary
    // The block is keyed on both strings and both theme colors, so parsing repeats only when one
    // of them changes, such as on a theme switch.
    return remember(backgroundColor, textColor, defaultBackground, defaultText) {
        var background = defaultBackground
        var text = defaultText
        // A null string skips parsing and keeps the theme color; a non-null one goes to
        // parseColorOrDefault with the theme color as its fallback argument.
        if (backgroundColor != null) {
            background = parseColorOrDefault(background, backgroundColor)
        }
        if (textColor != null) {
            text = parseColorOrDefault(text, textColor)
        }
        background to text
    }
}
