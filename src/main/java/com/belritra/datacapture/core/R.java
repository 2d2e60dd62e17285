package com.belritra.datacapture.core;

public final class R {

    private R() {}

    public static final class drawable {

        public static final int ic_camera_primary = 2131230895;

        public static final int ic_camera_primary_pressed = 2131230896;

        public static final int ic_camera_secondary = 2131230897;

        public static final int ic_camera_secondary_pressed = 2131230898;

        public static final int ic_torch_off = 2131230944;

        public static final int ic_torch_off_pressed = 2131230945;

        public static final int ic_torch_on = 2131230946;

        public static final int ic_torch_on_pressed = 2131230947;

        public static final int ic_zoomed_in = 2131230948;

        public static final int ic_zoomed_in_pressed = 2131230949;

        public static final int ic_zoomed_out = 2131230950;

        public static final int ic_zoomed_out_pressed = 2131230951;

        public static final int hint_view_background = 2131230875;

        private drawable() {}
    }

    public static final class integer {

        public static final int belritra_thread_priority = 2131361848;

        private integer() {}
    }

    public static final class layout {

        public static final int hint_view = 2131492925;

        private layout() {}
    }

    public static final class raw {

        public static final int beep = 2131755011;

        private raw() {}
    }

    public static final class string {

        public static final int cd_camera_user_facing = 2131820630;

        public static final int cd_camera_world_facing = 2131820631;

        public static final int cd_torch_off = 2131820632;

        public static final int cd_torch_on = 2131820633;

        private string() {}
    }

    public static final class style {

        public static final int DefaultBelritraHintStyle = 2131886363;

        private style() {}
    }
}
