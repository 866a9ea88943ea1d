/*
 * Lays out the body of the mobile registration screen as a full-size column. The registration
 * content sits above a not-my-account button at the bottom. All three values come from the
 * constructor, so one instance renders one member with fixed callbacks, and the scaffold calls it
 * with its inner padding.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import bellarex.NotMyAccountButton

class RegisterPasswordScreenContent(
    val member: RegisteredMember,
    val onContinueClick: () -> Unit,
    val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Weight 1f makes this content take all the height the button below leaves, which
            // keeps the button at the bottom of the column.
            RegisterMobileContent(
                member = member,
                onContinueClick = onContinueClick,
                modifier =
                    Modifier
                        .weight(1f),
            )

            // Padded 16 dp on every side and stretched to full width; a click calls the back
            // callback held by this object.
            NotMyAccountButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                onClick = onBackClick,
            )
        }
    }
}
