/*
 * Tracks which story profiles are selected, pending and last chosen, and works out from the
 * current profile whether it counts as usable or selectable.
 */
package app.slider

import app.filter.sync.StoryProfileUiState
import androidx.compose.runtime.mutableStateOf

class ProfileSelectionState(
     initialProfile: StoryProfileUiState,
) {

     val selectedIds = androidx.compose.runtime.mutableStateOf(emptySet<Long>())

     val pendingSelection = androidx.compose.runtime.mutableStateOf<Long?>(null)

     val lastSelection = androidx.compose.runtime.mutableStateOf<Long?>(null)

     val profile = androidx.compose.runtime.mutableStateOf(initialProfile)

     /**
      * Seeded from the initial profile's current story number.
      */
     var lastProfileId: Long? = initialProfile.currentStorySno

     val currentProfile: StoryProfileUiState get() = profile.value

     // 상세 정보가 없고 실패 목록에 있거나, 선택 목록에 현재 스토리가 있는지 여부
     val isUsable: Boolean get() = currentProfile.run {
          (currentDetail == null && currentStorySno?.let(failedStorySnos::contains) == true)
                  || currentStorySno?.let(selectedIds.value::contains) == true
     }

     // 미디어가 없거나, 마지막으로 선택된 스토리가 현재 스토리인지 여부
     val isSelectable: Boolean get() = currentProfile.run {
          // Because && binds tighter than ||, a profile without media is always selectable;
          // otherwise its story must equal the last selection.
          currentMedia == null || currentStorySno != null && lastSelection.value == currentStorySno
     }
}
