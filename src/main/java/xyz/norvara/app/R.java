package xyz.norvara.app;

public final class R {
    private R() {
    }

    public static final class string {
        public static int title_activity_main = 2131558441;
        public static int app_name = 2131558428;
        public static int custom_url_scheme = 2131558436;
        public static int package_name = 2131558438;

        private string() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034155;
        public static int colorPrimary = 2131034156;
        public static int colorPrimaryDark = 2131034157;
        public static int ic_launcher_background = 2131034176;

        // 渐变色定义
        public static int gradientStartPink = 2131034173;
        public static int gradientEndPink = 2131034167;
        public static int gradientStartBlue = 2131034170;
        public static int gradientEndBlueGreen = 2131034166;
        public static int gradientStartBlueGreen = 2131034171;
        public static int gradientEndPurple = 2131034168;
        public static int gradientStartOrange = 2131034172;
        public static int gradientEndYellow = 2131034169;

        // 状态栏深色色值
        public static int statusBarDeepBlue = 2131034205;
        public static int statusBarDeepPurple = 2131034207;
        public static int statusBarDeepGreen = 2131034206;
        public static int statusBarDeepRed = 2131034208;

        // 状态栏透明度变体
        public static int statusBarWhiteTransparent = 2131034210;
        public static int statusBarSemiTransparent = 2131034209;

        private color() {
        }
    }

    public static final class style {
        public static int AppTheme_NoActionBar = 2131623942;
        public static int AppTheme_NoActionBarLaunch = 2131623943;
        public static int AppTheme = 2131623941;

        private style() {
        }
    }

    public static final class xml {
        public static int config = 2131755008;
        public static int file_paths = 2131755009;

        private xml() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165280;
        public static int ic_launcher_foreground = 2131165281;
        public static int splash = 2131165296;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492866;
        public static int ic_launcher_foreground = 2131492865;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }
}
