// Stand-in for the image upload SDK's cancellation signal (its fifth upload option; the app only
// ever passes null for it). Named by its shortened form like the SDK's other classes.
package com.e.a.c;

public interface d {

    /**
     * True when the upload should not be sent.
     */
    boolean a();
}
