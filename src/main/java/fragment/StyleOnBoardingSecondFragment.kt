/*
 * Shows the second onboarding page. Each entry in the view model's styleMarkets becomes a title
 * followed by its markets. Each market is a tappable block with a heart and a row of its
 * representative images. Both flows come from the activity-scoped view model the first page also
 * uses. A tap only calls onClickMarket, so the heart changes once favoriteMarkets emits again. The
 * composable knows nothing of the activity: it gets an onDone lambda, and the fragment finishes
 * the activity.
 */
package fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import coil3.compose.AsyncImage
import com.garlatec.android.R
import onboarding.StyleOnBoardingViewModel

/**
 * Page 1 of the style onboarding's pager in StyleOnBoardingActivity: each picked style's name with its markets (name and
 * representative goods images); a tapped market becomes a favourite, or stops being one. "Done" finishes the activity
 * with RESULT_OK.
 */
class StyleOnBoardingSecondFragment : Fragment() {

    /**
     * The same instance the first page changed, since both pages take it from the activity.
     */
    private val viewModel: StyleOnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                StyleMarkets(viewModel) {
                    // The result is set before finish, so the activity hands RESULT_OK back to
                    // whatever started it.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
}

@Composable
private fun StyleMarkets(viewModel: StyleOnBoardingViewModel, onDone: () -> Unit) {
    val styles by viewModel.styleMarkets.collectAsState()
    val favorites by viewModel.favoriteMarkets.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // A plain scrolling Column composes every style and market at once. weight(1f) lets it
        // take the space left over, keeping the done button below it.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            styles.forEach { style ->
                Text(style.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
                style.onboardMarkets.forEach { item ->
                    Column(Modifier.fillMaxWidth().clickable { viewModel.onClickMarket(item.market) }.padding(vertical = 8.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A market with no name still gets its row, with empty text.
                            Text(item.market.name.orEmpty(), modifier = Modifier.weight(1f))
                            Icon(
                                if (item.market.sno in favorites) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                contentDescription = null,
                            )
                        }
                        Row {
                            // padding(end) sits inside size(80.dp), so each image draws 76 dp wide
                            // with a 4 dp gap after it.
                            item.representGoodsImages.forEach { image ->
                                AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(80.dp).padding(end = 4.dp))
                            }
                        }
                    }
                }
            }
        }
        // Always enabled: finishing needs no favourite to be chosen.
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.complete))
        }
    }
}
