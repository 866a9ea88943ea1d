/*
 * Draws a downloadable coupon card with Jetpack Compose. DownloadCoupon builds a rounded, shadowed
 * row that holds CouponItem on the left (price, name and condition lines) and CouponStatusBadge on
 * the right. Both read the current date from LocalAuxState and work out availability and expiry
 * through remember blocks keyed on the coupon and that date, so the values are worked out again
 * only when either one changes. The badge shows one of four states through StatusIconLabel, and
 * the card reacts to clicks only while the coupon is neither downloaded nor expired.
 */
@file:JvmName("CouponComposablesKt")

package app.coupon.ui2

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle
import app.ui2.styledLabel
import app.insets.drawColoredShadow
import app.insets.htmlToAnnotatedString
import app.factory.LocalAuxState
import app.factory.LocalCouponAuxState
import com.meltatec.feature.ably.domain.dto.CouponDiscountType
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.garlatec.android.R
import java.util.Calendar
import java.util.Date

private val sampleType = CouponDiscountType.PRICE
private val sampleAmount = 1_000L

/**
 * The start date is one day before the moment this value is first initialized. It stays fixed
 * after that, since the Calendar is read only once.
 */
private val sampleCalendar = Calendar.getInstance().apply {
    add(Calendar.DATE, -1)
}

private val sampleStart = sampleCalendar.time

/**
 * The end date is three days after initialization, so the sample's issue window contains the
 * current time.
 */
private val sampleEndCalendar = Calendar.getInstance().apply {
    add(Calendar.DATE, 3)
}

private val sampleEnd = sampleEndCalendar.time


// 샘플 쿠폰
private val sampleCoupon = DownloadableCoupon(
    1L,
    "[오늘의 럭키 쿠폰] 8만 8천원 할인",
    "테스트 타이틀",
    "",
    sampleType,
    sampleAmount,
    null,
    "최대 10000원 할인\n옷을 하나 살까말까 고민할 땐 이 쿠폰을! 이름이 엄청 길어지면? 이렇게 됩니다! 으하하하",
    "최대 10000원 할인\n옷을 하나 살까말까 고민할 땐 이 쿠폰을! 이름이 엄청 길어지면? 이렇게 됩니다! 으하하하",
    sampleStart,
    sampleEnd,
    false,
    false,
    null,
    null,
)

@Composable
fun CouponItem(
    coupon: DownloadableCoupon,
    modifier: Modifier,
) {
    // This date is compared against the coupon's dates. Using it as a remember key means a new
    // date from the composition local recomputes availability.
    val currentDate = LocalAuxState.current
    val isCouponAvailableNow = remember(coupon, currentDate) {
        derivedStateOf { coupon.isAvailableNow(currentDate) }
    }.value

    Column(modifier = modifier) {
        val context = LocalContext.current

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val discountPrice = coupon.discountPrice
            val discountPercent = coupon.discountPercent
            // The fixed amount takes priority over the percent when both are set. For example,
            // discountPrice 1000 is formatted through won_format. When neither is set the Text
            // still renders, but with an empty string.
            val priceText = when {
                discountPrice != null -> context.getString(R.string.won_format, discountPrice)
                discountPercent != null -> context.getString(R.string.percent_format, discountPercent)
                else -> ""
            }
            // The price uses the accent colour only while the coupon is available now, and is
            // greyed otherwise.
            Text(
                text = priceText,
                color = if (isCouponAvailableNow) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )

            // The not-stackable label needs both the screen-level flag from LocalCouponAuxState
            // and an applicableType equal to the raw value of NOT_STACKABLE.
            val showStackableBadge = LocalCouponAuxState.current.showStackableBadge
            if (showStackableBadge &&
                coupon.applicableType == CouponApplicableType.NOT_STACKABLE.value
            ) {
                styledLabel(
                    text = STRING_NOT_STACKABLE,
                    size = LabelSize.Small,
                    color = LabelColor.Pink,
                    style = LabelStyle.Secondary
                )
            }
        }

        // A null name becomes an empty single-line Text, so the row height stays the same.
        Text(
            text = coupon.name ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = if (isCouponAvailableNow) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.headline5
        )

        // The marked-up conditions are preferred over plain conditions. If both are null the
        // string is empty, and splitting it still yields one empty segment, so one blank Text is
        // drawn.
        val text = coupon.conditionsWithMarkup ?: coupon.conditions ?: ""
        // Each newline-separated segment becomes its own Text, parsed as HTML and capped at two
        // lines. The first gets 8dp of top spacing and later ones 4dp, so "A\nB" gives two Texts.
        text.split("\n").forEachIndexed { index, s ->
            Text(
                text = s.htmlToAnnotatedString(),
                modifier = Modifier.padding(top = if (index == 0) 8.dp else 4.dp),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption2,
            )
        }
    }
}

@Composable
fun CouponStatusBadge(
    coupon: DownloadableCoupon,
    isCouponDownloaded: Boolean,
) {
    // This badge derives the same availability as CouponItem from the same date, so both sides of
    // the card agree on the state.
    val currentDate = LocalAuxState.current
    val isCouponAvailableNow = remember(coupon, currentDate) {
        derivedStateOf { coupon.isAvailableNow(currentDate) }
    }.value

    // 발급 시작 전인 쿠폰
    val isCouponScheduled = remember(coupon, currentDate) {
        // A null issueStartedAt counts as not scheduled. The comparison is strict, so a start
        // equal to the current date is not scheduled either.
        derivedStateOf { coupon.issueStartedAt?.after(currentDate) == true }
    }.value

    val isCouponExpired = remember(coupon, currentDate) {
        derivedStateOf { coupon.isExpired(currentDate) }
    }.value

    // The branches are checked in priority order: downloaded, available now, scheduled, expired. A
    // downloaded coupon therefore shows the check mark even when it is expired. If no branch
    // matches, the column is left empty.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (isCouponDownloaded) {
            // The downloaded state is marked disabled for accessibility and uses a 26dp icon with
            // a caption in secondary colour.
            StatusIconLabel(
                painter = painterResource(id = R.drawable.icon_check),
                color = AppTheme.colors.textSecondary,
                title = STRING_CONTENT_DESC_DOWNLOADED,
                description = stringResource(R.string.check_apply),
                style = AppTheme.typography.headline3,
                color2 = AppTheme.colors.textSecondary,
                modifier = Modifier
                    .semantics { disabled() }
                    .size(26.dp)
            )
        } else if (isCouponAvailableNow) {
            val limitedText = stringResource(R.string.coupon_limited)
            // A sold-out coupon still takes this branch, but is greyed, gets a disabled background
            // and shows the limited caption. The 52dp circle minus 13dp padding on each side
            // leaves a 26dp icon, the same size as the other states.
            StatusIconLabel(
                painter = painterResource(id = R.drawable.icon_download),
                color = when {
                    coupon.isSoldOut -> AppTheme.colors.textSecondary
                    else -> AppTheme.colors.accent
                },
                title = STRING_CONTENT_DESC_DOWNLOAD,
                description = if (coupon.isSoldOut) limitedText else null,
                style = AppTheme.typography.headline3,
                color2 = AppTheme.colors.textAccent,
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(
                        if (coupon.isSoldOut) AppTheme.colors.backgroundDisabled
                        else AppTheme.palette.lightBackground
                    )
                    .padding(13.dp)
            )
        } else if (isCouponScheduled) {
            // The caption formats the issue start date into coupon_schedule_format. The current
            // Date is used only if issueStartedAt is null here.
            StatusIconLabel(
                painter = painterResource(id = R.drawable.icon_schedule),
                color = AppTheme.colors.accent,
                title = STRING_CONTENT_DESC_SCHEDULED,
                description = stringResource(
                    R.string.coupon_schedule_format,
                    coupon.issueStartedAt ?: Date()
                ),
                style = AppTheme.typography.caption1,
                color2 = AppTheme.colors.accent,
                modifier = Modifier.size(26.dp)
            )
        } else if (isCouponExpired) {
            StatusIconLabel(
                painter = painterResource(id = R.drawable.icon_expired),
                color = AppTheme.colors.textSecondary,
                title = STRING_CONTENT_DESC_EXPIRED,
                description = stringResource(R.string.coupon_expired),
                style = AppTheme.typography.headline3,
                color2 = AppTheme.colors.textSecondary,
                modifier = Modifier.size(26.dp)
            )
        }
    }
}


/**
 * This label text is shown in the badge next to the price.
 */
private const val STRING_NOT_STACKABLE = "중복 사용 불가"

/**
 * These constants are passed as icon content descriptions, which accessibility services read aloud
 * for each status icon.
 */
private const val STRING_CONTENT_DESC_DOWNLOADED = "발급 완료 아이콘"

private const val STRING_CONTENT_DESC_DOWNLOAD = "다운로드 아이콘"

private const val STRING_CONTENT_DESC_SCHEDULED = "오픈 예정 아이콘"

private const val STRING_CONTENT_DESC_EXPIRED = "발급 기간 마감 아이콘"

@SuppressLint("NewApi")
@Composable
fun DownloadCoupon(
    coupon: DownloadableCoupon,
    isCouponDownloaded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val date = LocalAuxState.current
    // Expiry controls both the card background and whether clicks are attached.
    val isExpired = remember(coupon, date) {
        derivedStateOf {
            coupon.isExpired(date)
        }
    }.value

    // The 16dp side and bottom padding comes before the shadow and clip, so it works as an outer
    // margin around the rounded card.
    val baseModifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        .drawColoredShadow(AppTheme.palette.shadow, alpha = 0.1f, shadowRadius = 4.dp)
        .clip(RoundedCornerShape(8.dp))
    // The click handler is attached only when the coupon is neither downloaded nor expired. It is
    // applied before the background and inner padding, so the whole card surface, padding
    // included, responds.
    val modifier1 = if (isCouponDownloaded || isExpired) baseModifier else baseModifier.clickableThrottle(true, onClick)
    Row(
        modifier = modifier1
            .background(if (isExpired) AppTheme.colors.backgroundDisabled else AppTheme.colors.background)
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 24.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the coupon details take all the width the badge leaves over, with 16dp
        // between them.
        CouponItem(
            coupon = coupon,
            modifier = Modifier
                .weight(1f)
        )
        CouponStatusBadge(
            coupon = coupon,
            isCouponDownloaded = isCouponDownloaded
        )
    }
}

@Composable
fun StatusIconLabel(
    painter: Painter,
    color: Color,
    title: String,
    description: String?,
    style: TextStyle,
    color2: Color,
    modifier: Modifier
) {
    // The Icon and the optional Text are emitted without their own container, so the caller's
    // Column stacks and centers them. Both have a 52dp minimum width, so the caption lines up
    // under the icon.
    Icon(
        painter = painter,
        contentDescription = title,
        modifier = modifier.widthIn(min = 52.dp),
        tint = color
    )
    // A null description leaves only the icon, as in the available state when the coupon is not
    // sold out.
    if (description != null) {
        Text(
            text = description,
            modifier = Modifier
                .widthIn(min = 52.dp)
                .padding(top = 4.dp),
            color = color2,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
