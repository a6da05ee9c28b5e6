/*
 * Holds one shared instance behind a private constructor, with no other members.
 */
package app.imagepicker;

public final class ImageDefaults {

    public static final ImageDefaults instance = new ImageDefaults();

    private ImageDefaults() {}
}
