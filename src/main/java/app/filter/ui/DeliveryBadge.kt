package app.filter.ui

import androidx.compose.ui.semantics.Role
import com.garlatec.android.R

/** The delivery filters a checkbox button toggles: its test key (the delivery type's value) and badge. */
enum class DeliveryBadge(val key: String, val iconRes: Int, val role: Role = Role.Checkbox) {
    TODAY("today", R.drawable.icon_today_text_compact),
    THIRD_PL("third_pl", R.drawable.icon_third_pl_text_compact),
}
