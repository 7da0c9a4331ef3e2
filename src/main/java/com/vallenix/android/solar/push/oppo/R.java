package com.vallenix.android.solar.push.oppo;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886117;

        public static int system_default_channel = 2131886394;
    }
}
