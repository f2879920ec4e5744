// Stand-in for the photo picker's PickConfig: modes, defaults, request code and extra keys.
package photopicker.library.pick.core;

public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int DEFAULT_SPAN_COUNT = 3;
    public static final int DEFAULT_MAX_SIZE = 9;
    public static final boolean DEFAULT_CURSOR_LOADER = true;
    public static final int PICK_REQUEST_CODE = 10607;

    public static final String EXTRA_PICK_BUNDLE = "extra_pick_bundle";
    public static final String EXTRA_SPAN_COUNT = "extra_span_count";
    public static final String EXTRA_PICK_MODE = "extra_pick_mode";
    public static final String EXTRA_MAX_SIZE = "extra_max_size";
    public static final String EXTRA_SHOW_GIF = "extra_show_gif";
    public static final String EXTRA_CURSOR_LOADER = "extra_cursor_loader";
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";
}
