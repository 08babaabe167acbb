// Stand-in for okhttputils' request callback, which the app only ever names by its shortened name
// com.zhy.http.okhttp.a.a_2 (the library's Callback<T>): the app subclasses it and gets either the
// reply or the failure, on the main thread. Written from the app's calls; only the members they
// use.
package com.zhy.http.okhttp.a;

import com.squareup.okhttp.Request;

public abstract class a_2<T> {

    /**
     * The request failed: no reply, an unsuccessful HTTP status, or an unreadable body.
     */
    public abstract void a(Request request, Exception e);

    /**
     * The reply body of a successful request.
     */
    public abstract void a(T response);
}
