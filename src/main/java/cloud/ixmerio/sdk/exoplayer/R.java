package cloud.ixmerio.sdk.exoplayer;

public final class R {
    private R() {
    }

    public static final class ExoPlayerIdResources {
        public static int ixmeRioExoPlayerView = 2131363034;

        private ExoPlayerIdResources() {
        }
    }

    public static final class layout {
        public static int ixmerio_player = 2131559855;

        private layout() {
        }
    }
}
