package com.vallenix.android.solar.push.huawei;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int emui_color_gray_1 = 2131099753;

        public static int emui_color_gray_10 = 2131099754;

        public static int emui_color_gray_7 = 2131099755;
    }

    public static final class id {
        private id() {
        }

        public static int enable_service_text = 2131361993;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_endisable_service = 2131558428;

        public static int hwpush_trans_activity = 2131558462;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886117;

        public static int hms_apk_not_installed_hints = 2131886243;

        public static int hms_bindfaildlg_message = 2131886244;

        public static int hms_bindfaildlg_title = 2131886245;

        public static int hms_confirm = 2131886246;

        public static int hms_is_spoof = 2131886247;

        public static int hms_push_channel = 2131886248;

        public static int hms_spoof_hints = 2131886249;

        public static int push_cat_body = 2131886369;

        public static int push_cat_head = 2131886370;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Translucent = 2131951901;
    }
}
