/*
 * Looks up a string resource inside its own replace group: key i is opened on one composer,
 * resource i2 is resolved through the second, and the group is closed before returning.
 */
package app.download;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

public final class StringResolverKt {
    public static String resolveString(Composer composerImpl, int i, int i2,
                                       Composer composerImpl2, boolean z) {
        String string;
        composerImpl.startReplaceGroup(i);

        string = androidx.compose.ui.res.StringResources_androidKt.stringResource(i2, composerImpl2, 0);
        composerImpl.endReplaceGroup();
        return string;
    }
}
