/*
 * Renders the benefit widget from a BenefitViewItem as three stacked full-size layers inside one
 * rounded, padded, clickable box. The layers are an icon badge aligned to the end, the shared logo
 * at the start, and the title over the description at the bottom. A tap opens a splash activity
 * carrying a grouped action for the deeplink, analytics and widget refresh.
 */
package obtatro

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import com.garlatec.android.R
import com.garlatec.android.widget.action.center.WidgetSplashActivity
import com.garlatec.android.widget.feature.obtatro.BenefitViewItem
import app.action.ActionGroup
import app.action.DeeplinkAction
import app.action.ExtraAction
import analytics.AnalyticsEvent as EventType
import analytics.AnalyticsScreen as ScreenType
import app.theme.ThemeLocals
import theme.ThemeTypography
import app.theme.IconTints.tintIcon
import image.cache.toBundle
import app.widget.action.model.UpdateAction
import app.widget.action.model.WidgetAction
import app.widget.WidgetActionBase

/**
 * The caller's modifier is extended rather than replaced, so size and placement set by the caller
 * still apply.
 */
@Composable
fun BenefitWidgetContent(
    item: BenefitViewItem,
    modifier: GlanceModifier,
) {
    // Glance Box children overlap, so the three inner boxes rely on their content alignment, not
    // on layout order, to avoid each other.
    Box(
        modifier = modifier
            .tintIcon(R.drawable.widget_bg_round_21)
            .padding(16.dp)
            .clickable(
                actionStartActivity(
                    Intent(LocalContext.current, WidgetSplashActivity::class.java).apply {
                        // Starting an activity from a widget click has no existing task to join,
                        // so the intent asks for a new one.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A fixed internal URI is set as the intent data, separate from the item's
                        // own deeplink, which travels in the extra below.
                        data = Uri.parse("samplewidget://internal/혜택 홈 클릭")
                        // The group bundles three steps for the splash activity: open the item's
                        // deeplink, log a shortcut click with the item code, and request an update
                        // of this widget.
                        putExtra(
                            "widget_action_extra",
                            ActionGroup(
                                    DeeplinkAction(item.deeplink),
                                    ExtraAction(
                                        ScreenType.WIDGET_SHORTCUT,
                                        EventType.CLICK_SHORTCUT,
                                        mapOf(
                                            "NAME" to "혜택홈",
                                            "CODE" to item.code,
                                        ).toBundle()
                                    ),
                                    UpdateAction(WidgetAction.ObtaTro)
                            )
                        )
                    },
                    actionParametersOf()
                )
            )
    ) {
        // A 53 dp circle drawn in the secondary background colour, with its icon pushed to the end
        // edge.
        Box(
            modifier = GlanceModifier
                .tintIcon(R.drawable.widget_bg_round_100, ThemeLocals.current.bgSecondary)
                .size(53.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The inner 30 dp image sits on top of the 53 dp circle.
            Image(
                // Falls back to a tinted round icon when no image file is available
                provider = item.iconAbsolutePath?.let {
                    // The path is read from disk with BitmapFactory on every composition of this
                    // box.
                    ImageProvider(BitmapFactory.decodeFile(it))
                } ?: run {
                    // Using the same theme colour as the surrounding circle keeps the fallback
                    // icon visually blended into its badge.
                    val iconBackground = ThemeLocals.current.bgSecondary
                    ImageProvider(
                        Icon.createWithResource(LocalContext.current, R.drawable.widget_bg_round_100)
                            .setTint(iconBackground.getColor(LocalContext.current).toArgb())
                    )
                },
                contentDescription = null,
                modifier = GlanceModifier.size(30.dp)
            )
        }
        // Occupies the whole area and aligns the shared logo to the start edge.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart,
            content = BenefitLogoHolder.logoContent
        )
        // Full-size again so the text can anchor to the bottom-start corner independently of the
        // other layers.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            // The title gets 4 dp of bottom padding, separating it from the secondary-coloured
            // caption beneath.
            Column {
                Text(
                    text = item.title,
                    modifier = GlanceModifier.padding(bottom = 4.dp),
                    style = ThemeTypography.Body1Bold.copy(color = ThemeLocals.current.contentPrimary)
                )
                Text(
                    text = item.description,
                    style = ThemeTypography.Caption1Regular.copy(color = ThemeLocals.current.contentSecondary)
                )
            }
        }
    }
}
