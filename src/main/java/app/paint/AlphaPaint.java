/*
 * Paint whose alpha can be set on any Android version. From API 30 up it uses the platform
 * setAlpha; below that it writes the alpha into the color's top byte. One constructor also
 * installs a Porter-Duff transfer mode.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public final class AlphaPaint extends Paint {
    public AlphaPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so a paint built with a mode is antialiased.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        } else {
            // The mask 0x00FFFFFF keeps the RGB bits. For example, alpha 300 clamps to 255, and
            // alpha 64 on color 0x80FF0000 gives 0x40FF0000.
            setColor((MiscUtils.clamp(alpha, 0, 255) << 24) | (getColor() & 16777215));
        }
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }
}
