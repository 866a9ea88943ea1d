/*
 * Supplies one fixed android.graphics.Matrix as a Media3 MatrixTransformation, returning the same
 * object for every presentation time.
 */
package app.backgroundrender;

import android.graphics.Matrix;

import androidx.media3.effect.MatrixTransformation;

public final class TransformMatrix implements MatrixTransformation {
    public final Matrix matrix;

    public TransformMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override // androidx.media3.effect.MatrixTransformation
    public final Matrix getMatrix(long j) {
        // The timestamp is ignored, so the transform does not vary over time.
        return this.matrix;
    }
}
