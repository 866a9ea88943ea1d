/*
 * Builds a screen container that colors and pads around the system bars and places a Material
 * Scaffold inside, with StyledText, a thin adapter over PageTopBar, as its top bar.
 * defaultInsetState gives white bars when no state is passed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.pages.PageTopBar
import app.insets.InsetState
import app.insets.SystemBarColorUpdater

/**
 * Converts height from Float to dp, 0f by default, and always passes display5 (18sp Bold) as the
 * label style and null in the seventh position, whatever the caller sets.
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.semanticColor.bgAlwaysWhite,
    height: Float = 0f,
    label: String? = null,
    labelColor: Color = AppTheme.semanticColor.contentPrimary,
    labelContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Arguments are positional, so they must follow PageTopBar's parameter order.
    // backgroundColor and labelColor are both Color, so swapping them would still compile.
    PageTopBar(
        backgroundColor,
        AppTypography.display5,
        labelColor,
        modifier,
        height.dp,
        label,
        null,
        labelContent,
        leadingContent,
        trailingContent
    )
}

/**
 * 앱의 기본 레이아웃 컨테이너
 * 상태바 색상과 콘텐츠 영역 관리
 */
@Composable
fun InsetAwareContainer(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    insetState: InsetState = remember { defaultInsetState() },
    height: Float = 0f,
    shouldUseDefaultInsets: Boolean = true,
    title: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Read during composition because the LaunchedEffect block runs in a coroutine, where
    // composition locals can't be read.
    val context = LocalContext.current

    // 상태바와 네비게이션바 색상 업데이트
    LaunchedEffect(insetState) {
        // Restarts only when insetState stops being equal to the previous key; the default is
        // remembered, so this runs once.
        SystemBarColorUpdater(insetState, context)
    }

    // statusBarColor가 지정된 경우 배경으로 사용
    val statusBarModifier = insetState.statusBar.color?.let { colorArgb ->
        modifier.background(Color(colorArgb))
    } ?: modifier

    // navigationBarColor가 지정된 경우 상태바 여백 뒤에 배경으로 사용
    val paddedModifier = statusBarModifier.statusBarsPadding()
    // The status-bar background sits outside statusBarsPadding and covers the status-bar area,
    // while this one starts below it. A null color adds no background.
    val navigationBarModifier = insetState.navigationBar.color?.let { colorArgb ->
        paddedModifier.background(Color(colorArgb))
    } ?: paddedModifier

    // Inset padding modifiers consume what they apply, so imePadding adds only the keyboard height
    // beyond the navigation bar: a 300dp keyboard over a 48dp bar adds 252dp.
    val containerModifier = navigationBarModifier.navigationBarsPadding().imePadding()

    // When shouldUseDefaultInsets is false the top bar is empty, and title, height, leadingContent
    // and trailingContent are ignored.
    Scaffold(
        modifier = containerModifier,
        scaffoldState = scaffoldState,
        topBar = {
            if (shouldUseDefaultInsets) {
                StyledText(
                    height = height,
                    label = title,
                    leadingContent = leadingContent,
                    trailingContent = trailingContent
                )
            }
        },
        content = content
    )
}

/**
 * 기본 InsetState 생성 함수
 */
fun defaultInsetState(): InsetState {
    // Colors are stored as ARGB ints; InsetAwareContainer turns them back into Color for the
    // backgrounds.
    return InsetState(
        statusBar = InsetState.Style(
            color = AppColors.White.toArgb(), // 하얀색
            isLight = true
        ),
        navigationBar = InsetState.Style(
            color = AppColors.White.toArgb(), // 하얀색
            isLight = true
        )
    )
}
