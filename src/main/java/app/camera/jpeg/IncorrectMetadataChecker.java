/*
 * Looks up the IncorrectJpegMetadataQuirk in a given QuirkSet once, at construction, and keeps it
 * for callers to read.
 */
package app.camera.jpeg;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import app.camera.quirkset.QuirkSet;

public final class IncorrectMetadataChecker {
    public final IncorrectJpegMetadataQuirk quirk;

    public IncorrectMetadataChecker(QuirkSet quirkSet){
        this.quirk = quirkSet.get(IncorrectJpegMetadataQuirk.class);
    }
}
