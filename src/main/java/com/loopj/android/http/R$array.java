/*
 * Holds array resource IDs, type byte 0x0D under package 0x7F, for lookups such as
 * Resources.getStringArray.
 */
package com.loopj.android.http;

public final class R$array {
    /**
     * Fields are sorted by name, not by ID: album_select_modes is 0x7F0D0002, while
     * special_locale_codes, listed near the end, is 0x7F0D0000, entry 0, and nvt_capture_size
     * holds the top entry, 16.
     */
    public static int album_select_modes = 2131558402;
    public static int display_modes = 2131558403;
    public static int face_cover_way_item = 2131558407;
    public static int graphic_level = 2131558406;
    public static int gravity_sensor_mode = 2131558404;
    public static int nvt_capture_size = 2131558416;
    public static int nvt_graphic_live_level = 2131558412;
    public static int nvt_graphic_rec_level = 2131558411;
    public static int nvt_gsensor_sensitivity = 2131558415;
    public static int nvt_record_interval_time = 2131558414;
    public static int nvt_tv_mode = 2131558413;
    public static int record_split_time_mode = 2131558405;
    public static int special_locale_codes = 2131558400;
    public static int special_locale_names = 2131558401;
    public static int user_avatar_item = 2131558408;
    public static int user_location_item = 2131558410;
    public static int user_sex_item = 2131558409;

    public R$array() {
    }
}
