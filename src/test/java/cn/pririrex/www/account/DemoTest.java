/*
 * Launches the demo activity and checks that its content frame holds exactly one view with an
 * opaque white background, 0xFFFFFFFF being alpha, red, green and blue all at 255.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.DemoActivity;

import org.junit.Test;

/** DemoActivity shows its layout, a plain white page. */
public class DemoTest extends AppTestBase {

    @Test
    public void showsItsLayout() {
        DemoActivity demo = launch(DemoActivity.class);
        ViewGroup content = demo.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
    }
}
