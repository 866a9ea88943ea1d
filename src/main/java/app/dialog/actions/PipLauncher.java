/*
 * Puts the given activity into picture-in-picture mode using the supplied parameters.
 */
package app.dialog.actions;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class PipLauncher {
   public static final void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
      activity.enterPictureInPictureMode(params);
   }
}
