package com.fenvevio.raspberrymash.jp.resources;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int remote_notification_icon_color = 2131034165;

        private color() {
        }
    }

    public static final class string {
        public static final int remote_notification_channel_id = 2131755168;

        private string() {
        }
    }
}
