/*
 * Shows a full-screen overlay with a centered white card offering deal alerts for the given
 * categories, with a close button in the card's top-end corner. The dialog keeps no state of its
 * own: the category list, the set of subscribed sno values and both callbacks come from the
 * caller, and the button label and enabled flag are derived from them on each recomposition. Taps
 * outside the card or on the close icon call onClickClose, while taps inside the card are consumed
 * and do nothing. For the button to change after subscribing, the caller must pass an updated
 * subscribedSnos.
 */
package ixmerio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory
import com.garlatec.android.R

/**
 * Draws one category as a row: a 60dp image with 4dp rounded corners, then a title and an orange
 * description, each cut to one line with an ellipsis.
 */
@Composable
fun CategoryItem(category: IxmeRioCategory) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        AsyncImage(
            model = category.imageUrl,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives this column only the width left after the 60dp image and the 12dp gap,
        // so long titles are cut with an ellipsis at that width.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = category.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle3
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = category.description,
                color = AppColors.Orange700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption1
            )
        }
    }
}

/**
 * The categories and subscribedSnos are matched by each category's sno. The modifier applies only
 * to the outer full-screen Box.
 */
@Composable
fun IxmeRioCategoryNotificationDialog(
    categories: List<IxmeRioCategory>,
    subscribedSnos: Set<Long>,
    onClickSubscribeAll: () -> Unit,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 1. 화면 전체를 덮는 바깥 Box, 바깥 영역을 누르면 닫힘
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableThrottle(false, onClickClose),
        contentAlignment = Alignment.Center
    ) {

        // 2. 가로 여백 24dp 안에 카드와 닫기 버튼 배치
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            // The clip comes before the background so the white fill gets the 16dp rounded
            // corners. The empty click handler comes before the padding, so the padded area also
            // absorbs taps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    // 카드 안쪽 클릭이 바깥 Box로 전달되지 않도록 소비
                    .clickableThrottle(false) {}
                    .padding(top = 24.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The headline is built from three appended pieces, and only the middle word gets
                // the orange bold span. The "\n" in the last piece forces the second line, which
                // is then centered.
                Text(
                    text = buildAnnotatedString {
                        append("다음 ")
                        withStyle(
                            SpanStyle(
                                color = AppColors.Orange700,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append("최저가")
                        }
                        append(" 라이브\n특가 알려드릴까요?")
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body1
                )

                // This 4dp gap separates the headline from the secondary subtitle.
                Spacer(Modifier.height(4.dp))

                Text(
                    text = "역대급 할인 소식을 가장 먼저 챙겨드려요",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.getSemanticColor().textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline4
                )

                Spacer(Modifier.height(16.dp))


                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The list is a plain Column with no scrolling, so every category is composed
                    // at once and the card grows with the list size.
                    categories.forEach { category ->
                        CategoryItem(category = category)
                    }
                }

                Spacer(Modifier.height(16.dp))

                // 모든 카테고리를 구독 중이면 true (목록이 비어 있어도 true)
                val allSubscribed = categories.all { it.sno in subscribedSnos }
                // The label and enabled flag both come from allSubscribed. For example, with
                // category sno values 1 and 2 and subscribedSnos {1}, the button reads "모두 알림받기"
                // and is enabled. With {1, 2} it reads "알림 설정 완료" and is disabled, so
                // onClickSubscribeAll can no longer fire.
                PrimaryButton(
                    text = if (allSubscribed) "알림 설정 완료" else "모두 알림받기",
                    style = PrimaryButtonStyle.Medium,
                    color = ButtonColors2.GRAY,
                    onClick = onClickSubscribeAll,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), // 버튼도 양끝 여백 맞춤
                    enabled = !allSubscribed
                )
            }

            // 3. 닫기(X) 버튼은 카드 기준 Top, End에 배치
            Icon(
                painter = painterResource(R.drawable.icon_close),
                contentDescription = null,
                tint = AppTheme.getSemanticColor().iconDefault,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .clickableThrottle(true, onClickClose)
                    .size(20.dp)
            )
        }
    }
}
