/*
 * Draws a 24dp circular benefits icon: the outer Box fixes the size, a circle layer fills it with
 * a background colour, and the point icon is drawn over it with matchParentSize. The background
 * starts as the theme icon background and is blended toward the top bar tint by the tint's
 * progress. The icon's yellow is passed through withTabAlpha together with the same style.
 */
package app.home.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garlatec.android.R

import app.ui2.AppTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * A null discountStyle (the top bar tint), or one without a tint colour, keeps the theme icon
 * background and the yellow icon unblended.
 */
class BenefitsMenuContent(private val discountStyle: HomeTopBarTint?) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .sentryTag("BenefitsMenu")
                .then(Modifier.size(24.dp))
        ) {
            // The blend is a linear interpolation. For example, progress 0.5 gives the colour
            // halfway between the theme background and the tint, and progress 0 keeps the theme
            // colour.
            var backgroundColor = AppTheme.colors.iconBackground
            if (discountStyle != null) {
                val styleColor = discountStyle.tint
                if (styleColor != null) {
                    // 할인 스타일 색상 쪽으로 배경색을 보간합니다.
                    backgroundColor = lerp(backgroundColor, styleColor, discountStyle.progress)
                }
            }
            // This layer is placed before the Icon, so the circle is drawn behind it.
            Box(
                Modifier
                    .sentryTag("BenefitsMenu")
                    .then(Modifier.matchParentSize().background(backgroundColor, CircleShape))
            )
            val painter = painterResource(R.drawable.icon_point_color)
            val discountColor = withTabAlpha(discountStyle, Color(0xFFFFD350))
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .sentryTag("BenefitsMenu")
                    .then(Modifier.matchParentSize()),
                tint = discountColor
            )
        }
    }
}
