/*
 * Renders inline product option pickers in Jetpack Compose: a column of horizontally scrolling
 * chip rows, one per option group that has candidates, and a compact summary of groups that
 * already have a selection. ProductInlineOptionGroupList looks up each group's candidates in
 * candidatesByDepth by depth, derives the previous depth's selected index and two depth-based
 * flags, and hands them to ProductInlineOptionGroup. Each group scrolls its row to the selected
 * option and keeps a shared height state that chips raise through their size callback, so every
 * chip in a row grows to the tallest. Each chip derives its sold-out, delivery, price and stock
 * lines from its OptionComponent and passes taps up to the list's click handler, while
 * optionTestTag builds the test tags used by chips and summary rows.
 */
@file:JvmName("ProductInlineOptionViews")

package app.goods.option

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R

import androidx.compose.material.Divider
import app.ui.suspendClickable
import app.ui.badge.DeliveryBadgeImage
import app.ui2.AppTheme

/**
 * Builds a query-like tag after a fixed prefix, adding the selected option part only when the
 * index is non-null; for example (0, 2, null) ends in LIST_INDEX=0&SECTION_ID=2, and (0, 2, 1)
 * adds &SELECTED_OPTION_INDEX=1.
 */
fun optionTestTag(listIndex: Int, sectionId: Int, selectedOptionIndex: Int?): String =
    buildString {
        append("\uc635\uc158\uc120\ud0dd?LIST_INDEX=")
        append(listIndex)
        append("&SECTION_ID=")
        append(sectionId)
        if (selectedOptionIndex != null) {
            append("&SELECTED_OPTION_INDEX=")
            append(selectedOptionIndex)
        }
    }

/**
 * Draws one chip row per group whose depth maps to a non-empty candidate list; groups with no
 * candidates are skipped. Group depths are treated as 1-based, and each row receives depth - 1 for
 * its test tags.
 */
@Composable
fun ProductInlineOptionGroupList(
    optionGroups: List<OptionGroup>,
    candidatesByDepth: Map<Int, List<OptionComponent>>,
    onClickOptionComponent: (OptionComponent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // An empty group list gives 0, and forEach then draws nothing.
        val deepestDepth = optionGroups.maxOfOrNull { it.depth } ?: 0
        optionGroups.forEach { group ->
            val candidates = candidatesByDepth[group.depth].orEmpty()
            if (candidates.isNotEmpty()) {
                val prevDepth = group.depth - 1
                // Depth 1 has no group one level up, so its selected index below ends up null.
                val prevGroup = optionGroups.firstOrNull { it.depth == prevDepth }
                // Position of the option picked in the previous depth within that depth's candidates.
                val selectedIndexAtPrevDepth = prevGroup?.selectedOptionComponent?.goodsOptionSno
                    ?.let { sno -> candidatesByDepth[prevGroup.depth].orEmpty().indexOfFirst { it.goodsOptionSno == sno } }
                    ?.takeIf { it >= 0 }
                // Only the depth-1 group gets selected = true, and only the deepest group gets
                // enabled = true; a single group at depth 1 gets both. The group passes these on
                // as the chip's enabled flag (high-demand badge) and checked flag (remaining-stock
                // line). Example: if depth 1 selected sno 42 from candidates [10, 42], the depth-2
                // row gets index 1, while an sno missing from that list gives -1, which takeIf
                // turns into null.
                ProductInlineOptionGroup(
                    group = group,
                    candidateOptionComponents = candidates,
                    depth = group.depth - 1,
                    selectedOptionComponentIndex = selectedIndexAtPrevDepth,
                    selected = group.depth == 1,
                    enabled = group.depth == deepestDepth,
                    onSelect = onClickOptionComponent,
                )
            }
        }
    }
}

/**
 * Summarises choices made so far as one hint-and-name row for each group whose selected component
 * has a non-null name.
 */
@Composable
fun ProductInlineSelectedAttributeRow(
    optionGroups: List<OptionGroup>,
    modifier: Modifier = Modifier,
) {
    val selectedGroups = optionGroups.filter { it.selectedOptionComponent != null }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index counts positions in the filtered list, and only the row at index 0 gets the
        // 12.dp top padding.
        selectedGroups.forEachIndexed { index, group ->
            val selectedComponent = group.selectedOptionComponent ?: return@forEachIndexed
            val selectedName = selectedComponent.name ?: return@forEachIndexed
            val currentDepth = group.depth - 1
            // The tag uses list index 0 and depth - 1 as the section id; the selected option index
            // is 0 for depths above 1 and left out for depth 1.
            Row(
                modifier = Modifier
                    .testTag(optionTestTag(0, currentDepth, if (group.depth > 1) 0 else null))
                    .fillMaxWidth()
                    .padding(top = if (index == 0) 12.dp else 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = group.hint,
                    color = AppTheme.semanticColor.textSecondary,
                    style = AppTheme.typography.subtitle,
                )
                // weight(1f) gives the name the width left after the hint, so a long name is cut
                // to one line with an ellipsis.
                Text(
                    text = selectedName,
                    color = AppTheme.semanticColor.textPrimary,
                    style = AppTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Shows one group as a header plus a LazyRow of chips that keeps its scroll state across
 * recompositions.
 */
@Composable
fun ProductInlineOptionGroup(
    group: OptionGroup,
    candidateOptionComponents: List<OptionComponent>,
    depth: Int,
    selectedOptionComponentIndex: Int?,
    selected: Boolean,
    enabled: Boolean,
    onSelect: (OptionComponent) -> Unit,
) {
    // This sno is both a key of the scroll effect and the test each chip uses to decide whether it
    // is selected.
    val selectedOptionComponentSno = group.selectedOptionComponent?.goodsOptionSno
    val listState = rememberLazyListState()

    // Bring the selected option into view.
    LaunchedEffect(selectedOptionComponentSno, candidateOptionComponents) {
        // The effect restarts when the selected sno or the candidate list changes, and it does not
        // scroll when nothing is selected or the selection is not in this list.
        if (selectedOptionComponentSno == null) return@LaunchedEffect
        val targetIndex = candidateOptionComponents.indexOfFirst {
            it.goodsOptionSno == selectedOptionComponentSno
        }
        if (targetIndex == -1) return@LaunchedEffect
        // animateScrollToItem suspends, so a key change cancels a scroll that is still running.
        listState.animateScrollToItem(targetIndex)
    }

    // Tallest chip height seen so far (px); every chip uses it as its minimum height.
    val maxState = remember(candidateOptionComponents) { mutableIntStateOf(0) }
    // Converts the pixel height to Dp for defaultMinSize; for example 126 px at density 3 gives
    // 42.dp. The remember key resets the height to 0 when a new candidate list arrives, so chips
    // re-measure from scratch.
    val weight = LocalDensity.current.run {
        maxState.intValue.toDp()
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        InlineOptionGroupHeader(
            hint = group.hint,
            selectedName = group.selectedOptionComponent?.name,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are keyed by goodsOptionSno, so each sno must be unique within the row; the
            // chip receives the candidate count as style and the shared minimum height as weight.
            // The height callback only ever raises maxState, so the minimum stays at the tallest
            // height seen until the candidate list changes.
            itemsIndexed(
                candidateOptionComponents,
                key = { _, component -> component.goodsOptionSno },
            ) { i, component ->
                ProductInlineOptionChip(
                    component = component,
                    selected = component.goodsOptionSno == selectedOptionComponentSno,
                    index = i,
                    depth = depth,
                    selectedIndex = selectedOptionComponentIndex,
                    enabled = selected,
                    checked = enabled,
                    style = candidateOptionComponents.size,
                    weight = weight,
                    onSelect = { height ->
                        if (height > maxState.intValue) {
                            maxState.intValue = height
                        }
                    },
                    onClick = { onSelect(component) },
                )
            }
        }
    }
}

/**
 * Always shows the hint, and shows the selected name only when it is non-null and non-empty, cut
 * to one line so it does not push the hint aside.
 */
@Composable
fun InlineOptionGroupHeader(
    hint: String,
    selectedName: String?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = hint,
            color = AppTheme.semanticColor.textSecondary,
            style = AppTheme.typography.subtitle,
        )
        if (!selectedName.isNullOrEmpty()) {
            Text(
                text = selectedName,
                modifier = Modifier.weight(1f),
                color = AppTheme.semanticColor.textPrimary,
                style = AppTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws one option as a bordered box. Its border and background depend on whether it is selected
 * and whether it is sold out, and its text lines below the name come from delivery type, price and
 * stock. A high-demand badge can overlap the top-end corner.
 */
@Composable
@JvmName("ProductInlineOptionChip") // Dp would mangle the name; the Java restart lambda calls it plainly
fun ProductInlineOptionChip(
    component: OptionComponent,
    selected: Boolean,
    index: Int,
    depth: Int,
    selectedIndex: Int?,
    enabled: Boolean,
    checked: Boolean,
    style: Int,
    weight: Dp,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val goodsOption = component.goodsOption
    // A missing goodsOption counts as not sold out.
    val isSoldOut = goodsOption?.isSoldout == true

    val optionGoodsDeliveryType = DeliveryType.get(component.deliveryType)
    // The badge needs the chip's enabled flag, more than one candidate in the row, stock that is
    // not sold out, and a tag that is exactly true, so a null tag hides it.
    val showHighDemand = enabled && style > 1 && !isSoldOut && component.hasHighDemandTag == true
    val showTodayText =
        optionGoodsDeliveryType == DeliveryType.SHAK || optionGoodsDeliveryType == DeliveryType.TODAY
    val showThirdPlText = optionGoodsDeliveryType == DeliveryType.THIRD_PL
    val showDeliveryBadge = (showTodayText || showThirdPlText) && !isSoldOut
    val deliveryBadge = component.deliveryBadge

    Box(
        modifier = modifier,
    ) {
        // Muted text is used only for a sold-out option that is not selected; a selected sold-out
        // option keeps primary text.
        val textColor = if (isSoldOut && !selected) {
            AppTheme.semanticColor.textSecondary
        } else {
            AppTheme.semanticColor.textPrimary
        }

        // Missing stock becomes -1, which is outside 1..10 and so never shows a remaining-stock
        // line. For example, stock 3 with checked true and a type other than SHAK shows the count
        // 3 followed by the fixed suffix.
        val stock = goodsOption?.stock ?: -1
        val isLimitedStock = checked && optionGoodsDeliveryType != DeliveryType.SHAK && stock in 1..10

        // Sold-out text takes priority; types that show a delivery image get no status text, and
        // all other types get the default text.
        val statusText = if (isSoldOut) {
            "\ud488\uc808"
        } else if (showTodayText || showThirdPlText) {
            ""
        } else {
            "\uc77c\ubc18\ubc30\uc1a1"
        }
        val statusColor = if (isSoldOut) {
            AppTheme.semanticColor.textTertiary
        } else {
            AppTheme.semanticColor.textSecondary
        }
        val remainingStockText = if (isLimitedStock) {
            "${stock}\uac1c \ub0a8\uc74c"
        } else {
            ""
        }
        // There is no price line when the option is sold out, the price is null, or the price's
        // toLong() is 0; otherwise the signed price format resource is used.
        val priceText = if (isSoldOut) {
            null
        } else {
            component.optionMinimumAdditionalPrice
                ?.takeIf { it.toLong() != 0L }
                ?.let { stringResource(R.string.price_format_with_sign, it.toLong()) }
        }

        // onSizeChanged comes after the size limits and before padding, so it reports the full
        // chip height, padding included. The clickable comes after border and background, so the
        // whole padded box responds to taps. Limited-stock chips use 8.dp bottom padding instead
        // of 12.
        Box(
            modifier = Modifier
                .testTag(optionTestTag(index, depth, selectedIndex))
                .defaultMinSize(minHeight = weight)
                .widthIn(min = 84.dp, max = 128.dp)
                // Reports the measured height so all chips in the row can match the tallest one.
                .onSizeChanged { onSelect(it.height) }
                .clip(RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = if (selected) {
                        AppTheme.semanticColor.borderSelected
                    } else if (isSoldOut) {
                        AppTheme.semanticColor.borderDisabled
                    } else {
                        AppTheme.semanticColor.border
                    },
                    shape = RoundedCornerShape(4.dp),
                )
                .background(
                    color = if (isSoldOut) {
                        AppTheme.semanticColor.backgroundDisabled
                    } else if (selected) {
                        AppTheme.semanticColor.backgroundSelected
                    } else {
                        AppTheme.semanticColor.background
                    },
                )
                .suspendClickable(true, onClick)
                .padding(
                    start = 8.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = if (isLimitedStock) 8.dp else 12.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Inner width 68 to 112.dp equals the outer 84 to 128.dp minus the 8.dp start and end
            // padding.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .widthIn(min = 68.dp, max = 112.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = component.name,
                    color = textColor,
                    style = if (isSoldOut && !selected) {
                        AppTheme.typography.subtitle
                    } else {
                        AppTheme.typography.body
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // This block is drawn only when there is a badge, a status text or a price. A
                // delivery badge can only be present with empty status text, because both depend
                // on the same delivery types.
                if (showDeliveryBadge || statusText.isNotEmpty() || priceText != null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A supplied deliveryBadge wins, and if it has no compact image nothing is
                        // drawn in its place. The bundled image is used only when deliveryBadge is
                        // null.
                        if (showDeliveryBadge && deliveryBadge != null) {
                            val textCompactImage = deliveryBadge.getTextCompactImage()
                            if (textCompactImage != null) {
                                Box(
                                    modifier = Modifier.heightIn(min = 18.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    DeliveryBadgeImage(textCompactImage, null)
                                }
                            }
                        } else if (showDeliveryBadge) {
                            Image(
                                painter = painterResource(
                                    if (showThirdPlText) {
                                        R.drawable.icon_third_pl_text
                                    } else {
                                        R.drawable.icon_today_text
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(width = 54.dp, height = 18.dp),
                            )
                        }
                        if (statusText.isNotEmpty()) {
                            Text(
                                text = statusText,
                                color = statusColor,
                                style = AppTheme.typography.caption,
                                textAlign = TextAlign.Center,
                            )
                        }
                        if (priceText != null) {
                            Text(
                                text = priceText,
                                color = AppTheme.semanticColor.textTertiary,
                                style = AppTheme.typography.caption,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // The divider separates the remaining-stock count from the lines above it.
                if (remainingStockText.isNotEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        if (isLimitedStock) {
                            Divider()
                        }
                        Text(
                            text = remainingStockText,
                            color = AppTheme.semanticColor.textHighlight,
                            style = AppTheme.typography.caption,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }

        // Drawn after the chip inside the same Box, so it sits on top; the 5.dp right and -9.dp up
        // offset pushes it past the chip's top-end corner.
        if (showHighDemand) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 5.dp, y = (-9).dp)
                    .clip(CircleShape)
                    .background(color = AppTheme.palette.badgeBackground)
                    .border(
                        width = 1.dp,
                        color = AppTheme.palette.badgeBorder,
                        shape = CircleShape,
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            ) {
                // softWrap false keeps the badge text on one line so the pill does not grow
                // taller.
                Text(
                    text = "\uc8fc\ubb38\ub9ce\uc74c",
                    color = AppTheme.semanticColor.textHighlight,
                    style = AppTheme.typography.label,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}
