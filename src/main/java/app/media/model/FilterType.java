/*
 * Closed set of filter kinds, declared in order from NONE through VIGNETTE.
 */
package app.media.model;

public enum FilterType {
    NONE,
    BRIGHTNESS,
    EXPOSURE,
    CONTRAST,
    GRAYSCALE,
    HAZE,
    INVERT,
    MONOCHROME,
    PIXELATE,
    POSTERIZE,
    SATURATION,
    SEPIA,
    SHARPEN,
    VIGNETTE
}
