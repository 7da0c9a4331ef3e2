package com.zensazo.android.common.app;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int ytkapp_crash_exit = 0x7f120160;
        public static int ytkapp_crash_restart = 0x7f120161;
    }

    public static final class anim {
        private anim() {}

        public static int activity_in_bottom_up = 0x7f01000c;
        public static int activity_out_top_down = 0x7f01000d;
        public static int view_in_alpha = 0x7f01004b;
        public static int view_in_bottom_up = 0x7f01004c;
        public static int view_in_right_left = 0x7f01004d;
        public static int view_in_top_down = 0x7f01004e;
        public static int view_out_alpha = 0x7f01004f;
        public static int view_out_bottom_up = 0x7f010050;
        public static int view_out_left_right = 0x7f010051;
        public static int view_out_top_down = 0x7f010052;
    }

    public static final class integer {
        private integer() {}

        public static int animation_duration = 0x7f0b0002;
        public static int animation_duration_long = 0x7f0b0003;
    }

}
