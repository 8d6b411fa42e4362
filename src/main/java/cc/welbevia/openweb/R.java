package cc.welbevia.openweb;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int progressDrawable = 2130772305;
        public static final int progressHeight = 2130772306;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_progress_horizontal = 2130837611;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int dp_progress_height = 2131298628;

        private dimen() {
        }
    }

    public static final class id {
        public static final int open_progress_bar = 2131690482;
        public static final int open_webview = 2131690481;

        private id() {
        }
    }

    public static final class layout {
        public static final int open_web_layout = 2130968792;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361998;

        private string() {
        }
    }

    public static final class styleable {
        public static final int OpenWebLayout_progressDrawable = 0;
        public static final int OpenWebLayout_progressHeight = 1;
        public static final int[] OpenWebLayout = new int[]{2130772305, 2130772306};

        private styleable() {
        }
    }
}
