/*
 * Converts a File to a Coil Uri parsed from its path string, unresolved.
 */
package app.image.mapper

import java.io.File
import coil3.request.Options
import coil3.Uri
import coil3.toUri

class FileMapper : Mapper<File, Uri> {
  override fun map(data: File, broadcastHandler: Options): Uri =
    data.path.toUri()
}
