/*
 * Builds a composable page renderer for a mixed promotion list. Given a page index, it takes the
 * item at that index and draws a row chosen by the item's runtime type. Coupons, open and closed
 * events and collection groups pass the clicked item to the supplied callbacks. Coupon titles,
 * dividers, headers, user entries and plain strings draw their own rows, and any other type draws
 * nothing.
 */
package app.eventlist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screens.CouponTitleRow
import app.compose.screens.EventPromotion
import app.compose.screens.EventPromotionCoupon
import app.compose.screens.EventPromotionClosed
import app.compose.screens.PromotionCollections
import app.compose.screens.PushPermissionDialog
import app.ui.components.TextRow
import app.ui.divider.PreviewDividers
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.garlatec.android.R
import ui.ModifierProvider

/**
 * items[page] throws when page is outside 0 until items.size, so the caller must size the pager
 * from this same list.
 */
fun PromotionItemsContent(
    items: List<Any>,
    onTitleClick: () -> Unit,
    onCouponClick: (PromotionCoupon) -> Unit,
    onEventClick: (PromotionItem) -> Unit,
    loggedIn: Boolean,
    onUserClick: () -> Unit,
): @Composable ModifierProvider.(Int) -> Unit = { page ->
        when (val item = items[page]) {
            is PromotionCoupon -> {
                // The click passes the whole coupon to onCouponClick, not only its URL.
                EventPromotionCoupon(
                    title = item.title,
                    imageUrl = item.image,
                    onClick = { onCouponClick(item) },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }

            is PromotionItem.Event -> EventPromotion(
                imageUrl = item.bannerImage,
                onClick = { onEventClick(item) },
                modifier = Modifier,
            )

            is PromotionItem.Closed -> {

                // Resources come from the Context of the current composition, and because they are
                // a remember key the text is rebuilt when they change.
                val resources = LocalContext.current.resources
                // remember is keyed on the dates, so this text is rebuilt when the item at this
                // page changes.
                val term = remember(resources, item.openedAt, item.closedAt) {
                    // The format string receives openedAt first and closedAt second.
                    resources.getString(R.string.event_term_format, item.openedAt, item.closedAt)
                }

                // Closed events use the same onEventClick callback as open events.
                EventPromotionClosed(
                    title = item.title,
                    message = term,
                    onClick = { onEventClick(item) },
                    modifier = Modifier,
                )
            }

            is Holder.CouponTitle -> CouponTitleRow(
                title = item,
                onClick = onTitleClick,
                modifier = Modifier
            )

            is Holder.Divider -> PreviewDividers(modifier = Modifier.padding(top = 16.dp))
            is Holder.TitleClosedEvents -> {

                TextRow(
                    title = stringResource(id = R.string.closed_events),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                )
            }

            is User -> {
                // The checked state comes from loggedIn and not from any field of the User item.
                PushPermissionDialog(
                    checked = loggedIn,
                    onClick = onUserClick,
                    modifier = Modifier
                )
            }

            is String -> {
                // Plain string entries render as header rows with the same padding as the
                // closed-events title.
                TextRow(
                    title = item,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                )
            }
            is List<*> -> {
                // Collections are shown two per row.
                item.chunked(2).forEach { chunk ->
                    @Suppress("UNCHECKED_CAST")
                    val collections = chunk as? List<PromotionItem.Collection>
                    if (collections != null) {
                        // Each chunk of up to two collections becomes one row, and onClick's index
                        // points into that chunk, so five collections give rows of 2, 2 and 1.
                        PromotionCollections(
                            collections = collections,
                            onClick = { onEventClick(collections[it]) },
                        )
                    }
                }
            }

            else -> {
                // Do nothing.
            }
        }
}
