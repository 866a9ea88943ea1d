/*
 * Draws a full-width search bar that shows a search icon and an HTML-formatted placeholder inside
 * a rounded border whose colour comes from the SearchBarItem. A tap anywhere on the bar is
 * forwarded to state.onClick through clickableThrottle.
 */
package app.search.ui

import android.text.Html
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.coupon.state2.SearchBarItem
import app.insets.parseColor
import app.text.toAnnotatedString
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource

@Composable
fun SearchBar(
    state: SearchBarItem,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The outer 12dp padding sits outside the border. The clip uses
    // the same 4dp rounded shape as the border, so everything drawn after it stays within the
    // rounded corners. The inner 10dp padding comes after the click handler, so taps on that
    // padding still reach onClick.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(1f)
            .height(48.dp)
            .border(
                width = 2.dp,
                color = parseColor(state.item.borderColor),
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(true, state::onClick)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(end = 4.dp),
            painter = painterResource(id = R.drawable.icon_search),
            contentDescription = null,
            tint = AppTheme.semanticColor.textHint
        )
        Text(
            text = Html.fromHtml(
                state.item.placeholder,
                Html.FROM_HTML_MODE_LEGACY,
                null,
                null
            ).toAnnotatedString(),
            modifier = modifier,
            color = AppTheme.semanticColor.textHint,
            style = AppTypography.body1
        )
    }
}
