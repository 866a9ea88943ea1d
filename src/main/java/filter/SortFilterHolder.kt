package filter

import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

/**
 * The sort a department goods screen picked, one per screen: [FilterViewModel] writes it and
 * `goods.GoodsViewModel` reads it for its next load. Null until a sort is picked (the backend's
 * default order).
 */
@ActivityRetainedScoped
class SortFilterHolder @Inject constructor() {

    var sortFilterType: String? = null
}
