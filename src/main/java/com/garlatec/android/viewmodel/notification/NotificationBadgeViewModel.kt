package com.garlatec.android.viewmodel.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.garlatec.android.domain.dto.Notification
import com.garlatec.android.viewmodel.BaseViewModel

/**
 * The notification pager's tab badges: for each notification category, whether any of its
 * notifications is still new.
 */
class NotificationBadgeViewModel(notifications: LiveData<List<Notification>>) : BaseViewModel() {

    /** Category to "has a new notification"; categories with no notifications are absent. */
    val hasUnreadNotifications: LiveData<Map<String, Boolean>> = notifications.map { list ->
        list.groupBy { it.category }.mapValues { (_, inCategory) -> inCategory.any { it.isNew } }
    }
}
