// ExoPlayer stand-in: Metadata.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
