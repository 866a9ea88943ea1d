package com.meltatec.arch.presentation.effect.global

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Opens the screen of the intent [action] for a result, which [callback] gets. */
class StartActivityForResultEffect(
    action: String,
    callback: ActivityResultCallback<ActivityResult>,
) : GlobalEffect(action = action, onActivityResult = { callback.onActivityResult(it) })
