package com.renvanex.fenleren.gxb.app;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int ymnappupdata_file_paths = 0x7f010000;
    }
}
