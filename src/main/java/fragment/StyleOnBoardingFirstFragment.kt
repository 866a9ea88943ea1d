/*
 * Shows the first onboarding page in Compose inside a plain fragment. The fragment hosts a
 * ComposeView whose content reads the style list and the picked set from the view model shared
 * with the activity. Each chip tap and the button call straight back into that view model. Both
 * values are collected as state, so a pick changes the chip's selected look and the button's
 * enabled state on the next recomposition; no state is kept here.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garlatec.android.R
import onboarding.StyleOnBoardingViewModel

/**
 * Page 0 of the style onboarding's pager in StyleOnBoardingActivity: the server's styles, each tapped to pick it or take
 * the pick back, and "next" (once a style is picked), which moves the activity's view model to page 1.
 */
class StyleOnBoardingFirstFragment : Fragment() {

    /**
     * Scoped to the activity, so this page and the second page read and change one instance.
     */
    private val viewModel: StyleOnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // page view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { StylePicker(viewModel) }
        }
}

@Composable
private fun StylePicker(viewModel: StyleOnBoardingViewModel) {
    val styles by viewModel.styles.collectAsState()
    val picked by viewModel.pickedStyles.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        LazyColumn(Modifier.weight(1f)) {
            // LazyColumn rejects duplicate keys, so each sno must be unique in the list. A chip
            // shows as selected while its sno is in the picked set.
            items(styles, key = { it.sno }) { style ->
                FilterChip(
                    selected = style.sno in picked,
                    onClick = { viewModel.onClickStyle(style) },
                    label = { Text(style.name) },
                )
            }
        }
        // Disabled while nothing is picked, for example after the only picked style is tapped
        // again. The page change itself happens in the view model.
        Button(onClick = viewModel::next, enabled = picked.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.next))
        }
    }
}
