package androidx.browser;

/**
 * Helper class to manage android resource IDs.
 */
public final class R {
    private R() {
    }

    /**
     * Helper class to manage string resource IDs.
     */
    public static final class string {
        public static final int copy_toast_msg = 0x7f0c002f;
        public static final int fallback_menu_item_copy_link = 0x7f0c0030;
        public static final int fallback_menu_item_open_in_browser = 0x7f0c0031;
        public static final int fallback_menu_item_share_link = 0x7f0c0032;

        private string() {
        }
    }

    /**
     * Helper class to manage dimension resource IDs.
     */
    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 0x7f05004e;
        public static final int browser_actions_context_menu_min_padding = 0x7f05004f;

        private dimen() {
        }
    }

    /**
     * Helper class to manage ID resource IDs.
     */
    public static final class id {
        public static final int browser_actions_header_text = 0x7f070044;
        public static final int browser_actions_menu_item_icon = 0x7f070045;
        public static final int browser_actions_menu_item_text = 0x7f070046;
        public static final int browser_actions_menu_items = 0x7f070047;
        public static final int browser_actions_menu_view = 0x7f070048;

        private id() {
        }
    }

    /**
     * Helper class to manage color resource IDs.
     */
    public static final class color {
        public static final int browser_actions_bg_grey = 0x7f040026;
        public static final int browser_actions_divider_color = 0x7f040027;
        public static final int browser_actions_text_color = 0x7f040028;
        public static final int browser_actions_title_color = 0x7f040029;

        private color() {
        }
    }

    /**
         * Helper class to manage XML resource IDs.
         */
        public static final class xml {
            public static final int image_share_filepaths = 0x7f0f0001;

            private xml() {
            }
        }

        /**
     * Helper class to manage layout resource IDs.
     */
    public static final class layout {
        public static final int browser_actions_context_menu_page = 0x7f0a001d;
        public static final int browser_actions_context_menu_row = 0x7f0a001e;

        private layout() {
        }
    }
}
