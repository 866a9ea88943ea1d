package app.talnono;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import io.agora.rtm.ng.react.AgoraRtmNgPackage;

import java.util.Map;

/** Supplies the module infos of the Agora RTM React package. */
public final class RtmReactModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public final Map getReactModuleInfos() {
        // Delegates fully to the package; this provider adds, drops or renames no module infos.
        return AgoraRtmNgPackage.a();
    }
}
