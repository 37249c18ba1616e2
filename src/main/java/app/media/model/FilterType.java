package app.media.model;

/**
 * The video filters offered for a clip; VideoFilterResolver picks the GL filter by ordinal, so
 * NONE (ordinal 0) leaves the video unfiltered.
 */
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
