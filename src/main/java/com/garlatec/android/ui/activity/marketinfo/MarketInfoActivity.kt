/*
 * Shows a market information screen as a scrolling list whose rows come from a view model flow,
 * picking each row's widget from the runtime type of its item. On creation the activity reports
 * the screen to the view model's screen tracker. The composable content collects the item list as
 * state, renders it in a lazy column and overlays a scroll-up button that shares the column's
 * scroll state.
 */
package com.garlatec.android.ui.activity.marketinfo

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui2.AppTheme as AblyTheme
import app.ui2.AppTopBarScaffold as GarlatecScaffold
import com.meltatec.arch.palette.compose.foundation.ScrollUpButton
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.viewmodel.effectDelegate
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.MarketInformation
import com.meltatec.feature.ably.domain.dto.Model
import com.meltatec.feature.ably.ui.widget.marketinfo.MarketGoTo
import com.meltatec.feature.ably.ui.widget.marketinfo.MarketInfo
import com.meltatec.feature.ably.ui.widget.marketinfo.MarketInfoSwitch
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.MarketInfoViewModel
import com.garlatec.android.R

class MarketInfoActivity : BaseMarketInfoActivity() {

    /**
     * The view model is wrapped by effectDelegate, and it is the one instance used here for screen
     * tracking, list items and navigation effects.
     */
    private val viewModel by effectDelegate(viewModels<MarketInfoViewModel>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument is true only when the activity is recreated with a saved state bundle,
        // and false on a first launch.
        viewModel.screenTracker().onScreenCreated(this, AnalyticsScreen.MARKET_INFO, savedInstanceState != null)
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        GarlatecScaffold(
            title = stringResource(id = R.string.market_info_title),
            navigationIcon = {},
            actions = {}
        ) {
            // The item list is collected as lifecycle-aware state, so each new emission recomposes
            // the list below.
            val marketInfoItems by viewModel.marketInfoItems().collectAsStateWithLifecycle()
            // One list state object is passed to both the lazy column and the scroll-up button, so
            // the button follows the column's actual scroll position.
            val state = rememberLazyListState()
            // The box stacks its children, so the scroll-up button aligned to the bottom end is
            // drawn over the list instead of below it.
            Box {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AblyTheme.colors.white
                        ),
                    state = state
                ) {
                    // Rows are chosen by type: a Holder.Title gives the section heading, a Model
                    // gives its MarketInfo widget, a MarketInformation gives its switch widget,
                    // and a String gives a go-to row. An item of any other type matches no branch
                    // and draws nothing.
                    items(marketInfoItems) {
                        when (it) {
                            is Holder.Title -> Text(
                                modifier = Modifier
                                    .background(
                                        color = AblyTheme.colors.white
                                    )
                                    .padding(
                                        start = 15.dp,
                                        end = 15.dp,
                                        top = 30.dp
                                    ),
                                text = stringResource(id = R.string.market_info_section_title),
                                style = AblyTheme.typography.title3
                            )

                            is Model -> it.MarketInfo()

                            is MarketInformation -> it.MarketInfoSwitch()

                            is String -> MarketGoTo({
                                // The String item is itself the navigation target, sent as a
                                // global navigate effect when the row is clicked.
                                viewModel.sendGlobalEffect(GlobalEffect.navigate(it))
                            })
                        }
                    }
                }
                ScrollUpButton(
                    lazy = state,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
                ) {
                }
            }
        }
    }
}
