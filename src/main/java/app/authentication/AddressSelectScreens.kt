/*
 * Renders the final step of an authentication flow, in which the user picks one address from a
 * list and confirms it. SelectAddressScreen collects three streams from the view model as
 * lifecycle-aware state: the current selection, the address items and the loading flag. It passes
 * the selection and items to AddressList as lambdas, and AddressList draws one SelectableAddress
 * card per entry, highlighting those equal to the selection. Tapping a card reports its text
 * through onSelectAddress. The bottom button calls onNext and is enabled only while the selection
 * is non-empty.
 */
package app.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.SecondStepViewModel
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import bellarex.PrivacyWarningBanner
import io.sentry.compose.SentryModifier
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SelectAddressScreen(
    state: SecondStepViewModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.sentryTag("AuthenticationSelectAddressScreen").then(modifier).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selection is nullable; both null and an empty string mean nothing has been chosen
        // yet.
        val selected by state.input.collectAsStateWithLifecycle()
        // weight(1f, true) gives this scrolling column all height left over by the button, so the
        // button stays pinned at the bottom while long address lists scroll above it.
        Column(
            modifier = Modifier.sentryTag("AuthenticationSelectAddressScreen").then(
                Modifier.verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .weight(1f, true)
            ),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.sentryTag("SelectAddressDescription"),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Fixed step indicator for the second of two steps.
                Text(
                    text = "2/2",
                    modifier = Modifier.sentryTag("SelectAddressDescription"),
                    style = AppTypography.body1,
                    color = AppTheme.semanticColor.stepText,
                )
                Text(
                    text = stringResource(R.string.authentication_select_address_description),
                    style = AppTypography.caption2,
                    color = AppTheme.semanticColor.descriptionText,
                    modifier = Modifier.sentryTag("SelectAddressDescription"),
                )
                PrivacyWarningBanner(
                    modifier = Modifier.sentryTag("SelectAddressDescription").fillMaxWidth(),
                )
            }
            val addresses by state.items.collectAsStateWithLifecycle()
            // Addresses and selection are passed as lambdas, so their state is read where
            // AddressList invokes them rather than at this call site.
            AddressList(
                modifier = Modifier.sentryTag("AuthenticationSelectAddressScreen"),
                addresses = { addresses },
                selectedAddress = { selected.orEmpty() },
                onSelect = state::onSelectAddress,
            )
        }
        // Recomputes whenever the selection changes: null gives false, an empty string gives
        // false, and any address string gives true.
        val enabled = remember { derivedStateOf { !selected.isNullOrEmpty() } }
        // While this flag is true the button shows its loading state.
        val loading by state.scope.isLoading.collectAsStateWithLifecycle()
        PrimaryButton(
            text = stringResource(R.string.complete),
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = state::onNext,
            modifier = Modifier.sentryTag("AuthenticationSelectAddressScreen")
                .then(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)),
            enabled = enabled.value,
            loading = loading,
        )
    }
}

/**
 * Draws the addresses in iteration order, each full width with 16dp between cards. Every entry
 * equal to the selection is highlighted, so duplicate strings would all appear selected together.
 */
@Composable
fun AddressList(
    addresses: () -> Iterable<String>,
    selectedAddress: () -> String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.sentryTag("AddressListComponent").then(modifier),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The selection is read once and reused for every comparison in the loop.
        val selected = selectedAddress()
        addresses().forEach {
            SelectableAddress(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                selected = selected == it,
                onSelect = onSelect,
            )
        }
    }
}

/**
 * Draws one tappable address card whose look depends on selected. A selected card uses Red50 for
 * both fill and border, so the border merges into the fill. An unselected card uses the theme's
 * card background and border colors.
 */
@Composable
fun SelectableAddress(
    text: String,
    selected: Boolean,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {
    val background = when (selected) {
        true -> AppColors.Red50
        else -> AppTheme.semanticColor.cardBackground
    }
    val border = when (selected) {
        true -> AppColors.Red50
        else -> AppTheme.semanticColor.cardBorder
    }
    // Modifier order matters here. Clip comes before background so the fill follows the 6dp
    // rounded corners. The click handler comes before padding, so the whole padded card area
    // responds to taps.
    Box(
        modifier = Modifier.sentryTag("SelectableAddress")
            .then(
                modifier.clip(RoundedCornerShape(6.dp))
                    .background(background)
                    .border(1.dp, border, RoundedCornerShape(6.dp))
                    .clickableThrottle { onSelect(text) }
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.sentryTag("SelectableAddress"),
            style = AppTypography.caption3,
            color = if (selected) {
                AppTheme.semanticColor.selectedText
            } else {
                AppTheme.semanticColor.unselectedText
            },
        )
    }
}
