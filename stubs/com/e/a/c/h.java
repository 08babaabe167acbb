// Stand-in for the image upload SDK's upload options (the app only ever names it by its shortened
// name com.e.a.c.h): extra form fields, the file's MIME type, whether to send a CRC32 of the data,
// the progress handler and the cancellation signal. Any of them may be null.
package com.e.a.c;

import java.util.Map;

public final class h {

    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final f progressHandler;
    final d cancellationSignal;

    public h(Map<String, String> params, String mimeType, boolean checkCrc, f progressHandler,
            d cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
