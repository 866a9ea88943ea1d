// Stand-in for RootEncoder's OpenGlView (the streaming library is not served): the camera preview surface; the stand-in draws nothing.
package com.pedro.library.view

import android.content.Context
import android.view.SurfaceView

class OpenGlView(context: Context) : SurfaceView(context)
