// ExoPlayer stand-in: Format.
package com.google.android.exoplayer2;

public class Format {
}
