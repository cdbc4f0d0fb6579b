package com.ralvivo.sdk;

/**
 * Helper class to manage android resource IDs.
 */
public final class R {
    private R() {
    }

    /**
     * Helper class to manage drawable resource IDs.
     */
    public static final class drawable {
        public static final int loading = 0x7f060076;

        private drawable() {
        }
    }

    /**
     * Helper class to manage string resource IDs.
     */
    public static final class string {
        public static final int game_view_content_description = 0x7f0c0033;

        private string() {
        }
    }

    /**
     * Helper class to manage anim resource IDs.
     */
    public static final class anim {
        public static final int loadingbar = 0x7f010018;

        private anim() {
        }
    }
}
