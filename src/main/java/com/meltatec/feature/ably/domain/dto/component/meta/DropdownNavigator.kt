/*
 * Holds a dropdown's selected title alongside its list of navigation entries.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class DropdownNavigator(
    val selectedTitle: String,
    val navigatorList: List<NavigationInfo>
)
