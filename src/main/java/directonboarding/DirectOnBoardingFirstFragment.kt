package directonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import coil3.compose.AsyncImage
import com.garlatec.android.R
import onboarding.OnBoardingViewModel

/** Page 0 of the direct onboarding's pager in DirectOnBoardingActivity: the categories to pick, then "next". */
class DirectOnBoardingFirstFragment : Fragment() {

    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { CategoryPage(viewModel) } }
        }
}

@Composable
private fun CategoryPage(viewModel: OnBoardingViewModel) {
    val categories by viewModel.categories.collectAsState()
    val picked by viewModel.pickedCategories.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.direct_onboarding_category_title), style = MaterialTheme.typography.titleLarge)
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            items(categories, key = { it.sno }) { category ->
                val selected = category.sno in picked
                Column(
                    Modifier.toggleable(selected) { viewModel.toggleCategory(category.sno) }.padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AsyncImage(
                        model = category.categoryRepresentiveImageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(72.dp).clip(CircleShape)
                            .border(2.dp, if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape),
                    )
                    Text(category.name, color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified)
                }
            }
        }
        Button(onClick = viewModel::moveNext, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.next))
        }
    }
}
