// Stand-in for trinea android-common's string helper, which the app only ever calls under its
// shortened name cn.trinea.android.common.a.c (the library's StringUtils); a(text) is its
// emptiness test (isEmpty). Written from the app's calls; only the member they use.
package cn.trinea.android.common.a;

public class c {

    private c() {
    }

    /**
     * True for null or a text of length 0; a text of spaces is not empty.
     */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
