/*
 * Three composable icon lambdas for navigation buttons. Each draws a drawable with a null content
 * description, which marks it as decorative, and each is tinted with
 * NavigationButtons.localContentColor.current() read at composition.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

val searchIcon = @Composable {
	Icon(
		painterResource(R.drawable.icon_navigation_search),
		contentDescription = null,
		tint = NavigationButtons.localContentColor.current()
	)
}

val homeIcon = @Composable {
	Icon(
		painterResource(R.drawable.icon_navigation_home),
		contentDescription = null,
		tint = NavigationButtons.localContentColor.current()
	)
}

val settingsIcon = @Composable {
	Icon(
		painterResource(R.drawable.icon_setting),
		contentDescription = null,
		tint = NavigationButtons.localContentColor.current()
	)
}
