// Stand-in for the image upload SDK's upload result (the app only ever names it by its shortened
// name com.e.a.b.j): the HTTP status of one upload and its error, if any. Written from the app's
// calls; only the members they use.
package com.e.a.b;

public final class j {

    private final int statusCode;
    private final String error;
    private final String url;
    private final double duration;

    /**
     * statusCode is the HTTP status, or -1 when no reply came back (bad token, no connection,
     * cancelled); error is null on success.
     */
    public j(int statusCode, String error, String url, double duration) {
        this.statusCode = statusCode;
        this.error = error;
        this.url = url;
        this.duration = duration;
    }

    /**
     * True when the server answered 200 with no error.
     */
    public boolean a() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode: " + statusCode + ", error: " + error + ", url: " + url + ", duration: "
                + duration + " s}";
    }
}
