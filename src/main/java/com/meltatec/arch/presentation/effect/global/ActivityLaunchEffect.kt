package com.meltatec.arch.presentation.effect.global

import androidx.activity.result.ActivityResult

/** Opens the screen of the intent [action] with [params] as extras, for a result that [callback] gets. */
class ActivityLaunchEffect(
    action: String,
    params: Map<String, Any?>,
    callback: (ActivityResult?) -> Unit,
) : GlobalEffect(action = action, extras = params, resultHandler = callback)
