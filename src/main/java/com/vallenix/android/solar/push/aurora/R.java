package com.vallenix.android.solar.push.aurora;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int ENGAGELAB_PRIVATES_CHANNEL_high = 2131886080;

        public static int ENGAGELAB_PRIVATES_CHANNEL_low = 2131886081;

        public static int ENGAGELAB_PRIVATES_CHANNEL_normal = 2131886082;

        public static int ENGAGELAB_PRIVATES_CHANNEL_silence = 2131886083;

        public static int app_name = 2131886117;
    }
}
