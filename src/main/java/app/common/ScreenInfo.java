package app.common;

/**
 * Screen size in pixels, read by MainActivity.onCreate from the display metrics.
 */
public final class ScreenInfo {
    public static int width;
    public static int height;
    public static float density;
    /** height / width, for example about 2.22 for 2400 x 1080. */
    public static float ratio;
}
