// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource (not served): only
// its Factory type, which the stand-in media source keeps.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
