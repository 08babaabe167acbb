// Stand-in for the image upload SDK's progress handler (the app only ever names it by its
// shortened name com.e.a.c.f): called on the main thread as the file's bytes are sent.
package com.e.a.c;

public interface f {

    /**
     * percent runs from 0 to 1.
     */
    void a(String key, double percent);
}
