// Stand-in for an ad SDK's resource class (com.kwad.sdk.R): its colours point at the app's own black and white.
package com.kwad.sdk;

public final class R {
    public static final class color {
        public static final int black = com.lsrytxrj.cshdf.R.color.black;
        public static final int white = com.lsrytxrj.cshdf.R.color.white;
    }
}
