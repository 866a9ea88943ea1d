package app.delivery.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.garlatec.android.R
import app.purchase.option.PurchaseOptionPanel
import gift.TelneRaUiState
import app.goods.option.GoodsChosenOption
import app.goods.option.OptionGroupList
import app.goods.option.MinimumAmountNudging
import app.ui2.AppTheme
import app.ui.divider.DividerCompose
import app.ui.divider.DividerComposeAttribute
import app.ui2.AppColors
import app.ui2.AppTypography
import app.text.toAnnotatedString
import android.annotation.SuppressLint

/**
 * Shows one of two bodies depending on whether telneRaUiState holds a chosen option: the
 * chosen-option panel with quantity and total, or the banner plus the option group picker. The
 * nudge and the footer stay below either one. Click callbacks are passed straight through to the
 * children and never handled here.
 */
@Composable
fun TelneRaScreen(
    telneRaUiState: TelneRaUiState,
    optionGroup: List<OptionGroup>,
    option: Option?,
    group: OptionGroup?,
    optionComponentList: List<OptionComponent>,
    setOfOptionSnoSubscribedRestock: Set<Long>,
    minimumAmountNudging: String?,
    onClickOption: (OptionGroup) -> Unit,
    onClickOptionComponent: (OptionComponent) -> Unit,
    onClickRestockNotification: (OptionComponent) -> Unit,
    onClickDeleteChosenOption: () -> Unit,
    onClickGift: () -> Unit,
    onClickCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clip comes before background so the fill gets the rounded top
    // corners, and padding comes after so the 20dp top gap is filled with the background colour.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(AppTheme.getSemanticColor().background)
            .padding(top = 20.dp)
    ) {
        // Read once so that the branch below and the footer's isGift flag always agree within one
        // composition.
        val chosenOption = telneRaUiState.chosenOption
        // Each branch gives its main child weight(1f), so that child takes the leftover height and
        // the nudge and footer stay at the bottom of the column.
        if (chosenOption != null) {
            // 선택 한 상품
            GiftChosenOption(
                purchaseOptionPanel = chosenOption,
                onClickDeleteChosenOption = onClickDeleteChosenOption,
                modifier = Modifier.weight(1f)
            )
        } else {
            // 선택 상품 선택 화면
            GiftOptionsHeaderBanner(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // 옵션 선택 박스
            OptionGroupList(
                optionGroup,
                option,
                group,
                null,
                null,
                null,
                null,
                optionComponentList,
                setOfOptionSnoSubscribedRestock,
                true,
                false,
                false,
                onClickOption,
                onClickOptionComponent,
                onClickRestockNotification,
                Modifier
                    .weight(1f)
                    .padding(top = 16.dp),
                null,
                null,
                false
            )
        }
        // Both null and an empty string hide the nudge, so callers can clear it with either.
        if (!minimumAmountNudging.isNullOrEmpty()) {
            MinimumAmountNudging(minimumAmountNudging)
        }
        // isGift is true only while an option is chosen; the footer receives it as isSelected.
        GiftOptionsFooterButton(
            isGift = chosenOption != null,
            onGiftClick = onClickGift,
            onCancelClick = onClickCancel
        )
    }
}

/**
 * Shows the chosen option with its quantity control, a notice row, and a summary row of count and
 * total price. Both values come from the panel's flows.
 */
@Composable
fun GiftChosenOption(
    purchaseOptionPanel: PurchaseOptionPanel,
    onClickDeleteChosenOption: () -> Unit,
    modifier: Modifier
) {
    // Taken at composition so the delete lambda can clear focus later, when it runs outside
    // composition.
    val focusManager = LocalFocusManager.current
    // Collection stops while the lifecycle is below STARTED. The last count and price stay shown
    // until it resumes.
    // quantityState holds the chosen quantity and totalState the option with its unit price.
    val optionCount by purchaseOptionPanel.quantityState.collectAsStateWithLifecycle()
    val option by purchaseOptionPanel.totalState.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Uses weight(1f) inside the parent's weighted column, so the option fills the space
            // above the fixed notice and summary rows.
            GoodsChosenOption(
                purchaseOptionPanel,
                null,
                null,
                null,
                false,
                {
                    // Focus is dropped before the caller is told to delete, so no element in this
                    // panel keeps focus when the caller reacts.
                    focusManager.clearFocus()
                    onClickDeleteChosenOption()
                },
                // The quantity selector reports +1 or -1; setChecked steps the quantity up or down.
                { delta: Int -> purchaseOptionPanel.setChecked(delta > 0) },
                Modifier
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative; contentDescription is null so accessibility services read
            // only the text beside it.
            Icon(
                painter = painterResource(R.drawable.icon_inform_small),
                contentDescription = null,
                tint = AppTheme.getSemanticColor().textSecondary,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = stringResource(R.string.gift_delivery_only_standard),
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTypography.caption1
            )
        }
        // A single 1-high Grey200 line separates the notice from the count and total row.
        DividerCompose(Modifier, listOf(DividerComposeAttribute(height = 1, color = AppColors.Grey200)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is formatted into a resource string and converted to an annotated string,
            // so any styling carried by that string is kept.
            Text(
                text = stringResource(R.string.choose_option_size_format, optionCount)
                    .toAnnotatedString(),
                color = AppTheme.getSemanticColor().textPrimary,
                style = AppTypography.body2
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.total),
                    color = AppTheme.getSemanticColor().textPrimary,
                    style = AppTypography.body2
                )
                // The delegated option and optionCount are State reads inside derivedStateOf, so
                // the product is recomputed when either flow emits, with no remember keys. For
                // example, a price of 12000 and a count of 3 give 36000, shown through
                // price_format.
                val totalPrice by remember { derivedStateOf { option.price * optionCount } }
                Text(
                    text = stringResource(R.string.price_format, totalPrice),
                    color = AppTheme.getSemanticColor().accent,
                    style = AppTypography.subtitle1
                )
            }
        }
    }
}

/**
 * Suppresses lint's NewApi checks for this function only.
 */
@SuppressLint("NewApi")
@Composable
fun GiftOptionsFooterButton(
    isGift: Boolean,
    onGiftClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The footer has a fixed 80dp height whatever GiftOptionsFooter draws inside it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
    ) {
        // Only renames the parameters (isGift to isSelected, onGiftClick to onSubmit,
        // onCancelClick to onCancel) and passes them on.
        GiftOptionsFooter(
            isSelected = isGift,
            onCancel = onCancelClick,
            onSubmit = onGiftClick
        )
    }

}


/**
 * Shows a fixed banner string on a rounded Grey50 background. The caller supplies the outer
 * padding through modifier.
 */
@Composable
fun GiftOptionsHeaderBanner(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.Grey50)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth lets the text use the whole row width minus the 18dp inner padding, so long
        // titles wrap instead of being cut.
        Text(
            text = stringResource(R.string.gift_single_option_banner_title),
            style = AppTypography.caption1,
            color = AppColors.Grey800,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
