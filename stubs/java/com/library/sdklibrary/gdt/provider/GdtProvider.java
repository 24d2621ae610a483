package com.library.sdklibrary.gdt.provider;

/** Stand-in for the ad library's GDT provider (no ad network here): holds the native ad size. */
public final class GdtProvider {
    private GdtProvider() {
    }

    public static final class NativeExpress {
        public static final NativeExpress INSTANCE = new NativeExpress();
        /** Width in dp and height in pixels or a ViewGroup.LayoutParams constant. */
        public int width = 360;
        public int height = -2;

        public void setAdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
