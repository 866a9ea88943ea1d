/*
 * Lays out the purchase bar of a goods detail screen: a like button with a compact count, an
 * optional gift button, a weighted buy button with an optional badge, and an optional
 * restock-notification button. Goods data and flags arrive as lambdas, which are read during
 * composition. The buy title is read through derivedStateOf. Both primary buttons report through
 * onClickOpenOption: false for buy, true for restock. IconTextButton serves the like and gift
 * buttons and routes each tap through a page animation state before calling the caller's handler.
 */
package app.delivery.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.insets.animate
import app.insets.animateAlpha
import app.insets.rememberPageAnimationState
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.garlatec.android.R

@Composable
fun GoodsDetailBottomNavigationLayout(
    basic: () -> GoodsBasic.Goods,
    getIsLike: () -> Boolean,
    getLikesCount: () -> Int,
    getVisibleGiftButton: () -> Boolean,
    onClickLike: () -> Unit,
    onClickGift: () -> Unit,
    onClickOpenOption: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // Each icon button is 14.5% of the screen width, so it scales with the device. On a 360dp
    // screen that is 52.2dp.
    val iconButtonWidth = (LocalConfiguration.current.screenWidthDp * 0.145).dp
    val context = LocalContext.current
    // The title is read inside derivedStateOf under remember. It therefore updates when snapshot
    // state read through basic() changes. A null title falls back to the buy string in the
    // PrimaryButton below.
    val middleButtonTitle: String? by remember {
        derivedStateOf {
            basic().purchaseButtonTitle
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.getSemanticColor().navigationBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once so the icon choice and the stateDescription agree within one composition.
            val isLike = getIsLike()
            IconTextButton(
                icon = if (isLike) R.drawable.icon_zzim_active else R.drawable.icon_zzim,
                iconTint = AppTheme.getSemanticColor().likeIcon,
                text = getLikesCount().run {
                    // Counts below 1,000 pass the raw Int to number_format. Counts below 10,000
                    // pass count/1000 as a Float to thousands_format. Anything larger passes
                    // count/10000 to ten_thousand_format. For example, 1,500 gives 1.5f, while
                    // 2,000 gives 2.0f, whose ".0" text is then removed. Negative counts take the
                    // first branch.
                    when {
                        this < 1_000 -> context.resources.getString(R.string.number_format, this)
                        this < 10_000 -> context.resources.getString(R.string.thousands_format, this / 1_000f)
                        else -> context.resources.getString(R.string.ten_thousand_format, this / 10_000f)
                    }.replace(".0", "")
                },
                textColor = AppColors.Red300,
                modifier = Modifier
                    .width(iconButtonWidth)
                    .semantics {
                        role = Role.Button
                        // Accessibility services announce one of two fixed strings depending on
                        // isLike, and Role.Button marks the column as a button.
                        stateDescription = if (isLike) "좋아요" else "좋아요안됨"
                    },
                onClick = onClickLike,
            )

            // When this flag is false the gift button is absent, and the weighted buy box takes
            // the freed width.
            if (getVisibleGiftButton()) {
                IconTextButton(
                    icon = R.drawable.ic_gift,
                    iconTint = AppTheme.getSemanticColor().giftContent,
                    text = stringResource(R.string.gift),
                    textColor = AppTheme.getSemanticColor().giftContent,
                    modifier = Modifier
                        .width(iconButtonWidth)
                        .testTag("선물하기버튼"),
                    onClick = onClickGift,
                )
            }

            // weight(1f) gives the buy box all remaining width. When the restock button is also
            // shown, the two split that width equally.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button is enabled only when canAddToCart is true. Its click passes false,
                // marking the normal option path rather than restock.
                PrimaryButton(
                    text = middleButtonTitle ?: stringResource(R.string.buy),
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("구매하기버튼"),
                    enabled = basic().canAddToCart,
                    onClick = { onClickOpenOption(false) },
                )

                // The badge is aligned to the box's top-end corner, then shifted 8dp left and 6dp
                // up, so it hangs over the button's top edge.
                if (basic().isOnSale) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .height(20.dp)
                            .offset(x = (-8).dp, y = (-6).dp),
                        painter = painterResource(R.drawable.icon_badge_freedelivery),
                        contentDescription = null,
                    )
                }
            }

            // This button is shown only when restock notification can be applied, and it opens the
            // option sheet with true.
            if (basic().isPossibleApplyingRestockNoti) {
                PrimaryButton(
                    text = stringResource(R.string.goods_detail_subscribe_restock_notification),
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    onClick = { onClickOpenOption(true) },
                )
            }
        }
    }
}

@Composable
fun IconTextButton(
    @DrawableRes icon: Int,
    iconTint: Color,
    text: String,
    textColor: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // One state object drives both the click animation and the icon's alpha, so the fade and the
    // delayed onClick stay tied together.
    val animationState = rememberPageAnimationState()

    Column(
        modifier = modifier
            .clickableThrottle(enabled = false) {
                // onClick is handed to animate instead of being called directly, so the caller's
                // action runs through the animation state.
                animationState.animate(onClick)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is fixed at 24dp and its alpha follows the animation state. The null
        // description leaves the meaning to the label and to semantics the caller adds.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .animateAlpha(animationState),
            painter = painterResource(icon),
            tint = iconTint,
            contentDescription = null
        )
        // The label takes the caller's colour rather than the icon tint, so the like count can
        // differ from its heart icon.
        Text(
            text = text,
            color = textColor,
            style = AppTypography.iconButtonText,
        )
    }
}
