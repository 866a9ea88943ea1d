/*
 * Orders SessionConfig.OutputConfig entries by the container class of their surface. Each side
 * gets a rank of 0, 1 or 2, and the result is the difference between the two ranks. This lets a
 * sort group configs by surface kind.
 */
package app.camera.jpeg;

import android.media.MediaCodec;

import androidx.camera.core.impl.SessionConfig;

import app.camera.usecase.Preview;

import java.util.Comparator;

public final class CodecComparator implements Comparator {
    public final OutputConfigSorter sorter;
    public CodecComparator(OutputConfigSorter outputConfigSorter){
        this.sorter = outputConfigSorter;
    }
    // MediaCodec surfaces sort last, preview surfaces first, everything else in between
    @Override
    public final int compare(Object obj1, Object obj2) {
        SessionConfig.OutputConfig first = (SessionConfig.OutputConfig) obj1;
        SessionConfig.OutputConfig second = (SessionConfig.OutputConfig) obj2;
        // Dereferences the sorter, so a null sorter fails with NullPointerException before
        // anything is compared.
        this.sorter.getClass();
        Class<?> firstClass = first.getSurface().getContainerClass();
        int i = 1;
        if (firstClass == MediaCodec.class) {
            i = 2;
        } else if (firstClass == Preview.class) {
            i = 0;
        }
        Class<?> secondClass = second.getSurface().getContainerClass();
        int i2 = 1;
        if (secondClass == MediaCodec.class) {
            i2 = 2;
        } else if (secondClass == Preview.class) {
            i2 = 0;
        }
        // Example: Preview (rank 0) against MediaCodec (rank 2) gives -2, so the preview config
        // sorts first. Two configs of equal rank give 0 and keep their order under a stable sort.
        return i - i2;
    }
}
