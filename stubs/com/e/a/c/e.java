// Stand-in for the image upload SDK's completion handler (the app only ever names it by its
// shortened name com.e.a.c.e): called once on the main thread when an upload ends.
package com.e.a.c;

import org.json.JSONObject;

public interface e {

    /**
     * key is the key the file is stored under; info tells success or failure; response is the
     * server's JSON reply, null when none could be read.
     */
    void a(String key, com.e.a.b.j info, JSONObject response);
}
