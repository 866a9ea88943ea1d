/*
 * Lays out the sign-up completion screen as a full-height column: a top row holding Done, a
 * weighted middle block with the welcome and the birthday box, and the go-shopping button at the
 * bottom. The birthday is not held here; the caller passes it back in as date.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.DropdownDateBox
import com.garlatec.android.R
import java.util.Date
import signup.BirthDateViewModel

/**
 * The sign-up completion screen (SIGN_UP_COMPLETE): the welcome, the member's birthday and the
 * go-shopping button. The birthday box opens the date picker of the screen's BirthDateViewModel
 * (the activity's, which hands the chosen [date] back in); Done at the top closes the screen.
 */
@Composable
fun CompleteSignUpScreen(
    date: Date?,
    onGoShoppingClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    onDoneClick: () -> Unit,
) {
    // viewModel() gives the instance held by the nearest view model store owner. The same instance
    // comes back on every recomposition, so the bound showDatePicker reference keeps pointing at
    // it.
    val birthDateViewModel: BirthDateViewModel = viewModel()
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // clickable comes before padding, so the 8dp padding is part of the tap area around
            // the Done text.
            Text(
                text = stringResource(R.string.complete),
                modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onDoneClick).padding(8.dp),
                style = AppTypography.button2,
                color = AppTheme.semanticColor.textPrimary,
            )
        }
        // weight(1f) gives this block all the height left over by the top row and the button,
        // which keeps the button at the bottom.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.success_to_signup),
                style = AppTypography.headline3,
                color = AppTheme.semanticColor.textPrimary,
            )
            Text(
                text = stringResource(R.string.complete_sign_up_birthday_guide),
                style = AppTypography.body2,
                color = AppTheme.semanticColor.textSecondary,
            )
            // date is passed through as given, null included. A tap asks the view model to show
            // its date picker; no picker is opened here.
            DropdownDateBox(
                placeHolder = stringResource(R.string.complete_sign_up_birthday_hint),
                modifier = Modifier.padding(top = 16.dp).testTag("생년월일 입력"),
                date = date,
                color = AppTheme.semanticColor.textPrimary,
                onClick = birthDateViewModel::showDatePicker,
            )
        }
        // loading is passed to the button unchanged. As on the birthday box, the test tag lets UI
        // tests find the element.
        PrimaryButton(
            stringResource(R.string.go_shopping),
            PrimaryButtonStyle.Large,
            ButtonColors2.PINK,
            onGoShoppingClick,
            Modifier.fillMaxWidth().testTag("쇼핑하러 가기 버튼"),
            loading = loading,
        )
    }
}
