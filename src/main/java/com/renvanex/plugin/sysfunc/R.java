package com.renvanex.plugin.sysfunc;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_paths = 2130771968;
    }
}
