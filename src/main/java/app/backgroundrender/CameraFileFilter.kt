/*
 * Accepts files with the camera name prefix except the one named like currentFile.
 */
package app.backgroundrender

import java.io.File
import java.io.FileFilter

class CameraFileFilter(private val currentFile: File): FileFilter{
    override fun accept(file: File): Boolean {
        return file.name.startsWith("ralnenia_live_story_camera_") && file.name != currentFile.name
    }
}
