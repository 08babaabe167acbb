/*
 * Checks two display rules in isolation: how RedBallView and LuckyBallView colour and fill balls
 * for each game, and how the qxc prize table shows figures that are missing or not yet published.
 * The ball views are built directly on a bare activity and read back through colours, which maps
 * each ball to one letter. The prize table is read from a detail screen opened from the lobby.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules of the ball colours and of the prize table. */
public class ResultRulesTest extends ResultsTestBase {

    @Test
    public void ballsAreColouredByTheGameAndFilledOnlyForTheLatestDraw() {
        // A bare Activity is enough to give the ball views a context without starting any app
        // screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedBallView balls = new RedBallView(activity);
        // R/B: filled red/blue ball (latest draw); r/b: red/blue figure (earlier draws)
        assertEquals("RRRRRRB", colours(balls, "ssq", 7, true));
        assertEquals("rrrrrrb", colours(balls, "ssq", 7, false));
        assertEquals("RRRRRBB", colours(balls, "dlt", 7, true));
        assertEquals("rrrrrrrb", colours(balls, "qlc", 8, false));
        assertEquals("RRRRRRB", colours(balls, "df61", 7, true));
        assertEquals("RRRRB", colours(balls, "hn4j1", 5, true));
        assertEquals("RRR", colours(balls, "fc3d", 3, true));

        LuckyBallView lucky = new LuckyBallView(activity);
        // A latest LuckyBallView gets the blue ball drawable as its background; an earlier one has
        // no background and uses the blueBall colour for its text.
        lucky.setData("05", true);
        assertEquals(R.drawable.blue_ball, shadowOf(lucky.getBackground()).getCreatedFromResId());
        lucky.setData("05", false);
        assertNull(lucky.getBackground());
        assertEquals(activity.getResources().getColor(R.color.blueBall), lucky.getCurrentTextColor());
    }

    @Test
    public void prizeTableGroupsThousandsAndKeepsFiguresNotYetPublished() {
        Activity detail = open(row(page(openLobbyActivity(), NationwideLotteryResultFragment.class), 9));
        ListView list = detail.findViewById(R.id.lvListView);
        int tiers = draws("qxc").get(0).getAsJsonArray("details").size();
        waitUntil("the prize table", () -> list.getAdapter().getCount() == tiers + 1);
        settle(300);
        String shown = text(detail);
        // a bonus stays as sent when its count is not known yet
        assertThat(shown, containsString("奖级\n中奖注数\n单注奖金\n一等奖\n1\n5,000,000\n二等奖\n--\n--\n三等奖\n--\n1800\n四等奖\n12,040\n300\n"));
        // the table heading shows once, above the first tier
        assertEquals(shown.indexOf("奖级"), shown.lastIndexOf("奖级"));
        // no sales or pool figures for this game
        assertThat(shown, containsString("-- 元\n-- 元"));
    }

    /**
     * Feeds count numbers formatted with two digits, 01 up to count, asks the adapter for each
     * ball's view, and encodes it: a background from red_ball or blue_ball gives R or B, no
     * background gives r for Color.RED text or b for blueBall text, and anything else gives ?. For
     * ssq with seven balls, six red and one blue filled ball read RRRRRRB.
     */
    private static String colours(RedBallView view, String game, int count, boolean latest) {
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            numbers.add(String.format("%02d", i));
        }
        view.setData(numbers, game, latest);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            TextView ball = (TextView) view.getAdapter().getView(i, null, view);
            if (ball.getBackground() != null) {
                int res = shadowOf(ball.getBackground()).getCreatedFromResId();
                out.append(res == R.drawable.red_ball ? 'R' : res == R.drawable.blue_ball ? 'B' : '?');
            } else {
                int colour = ball.getCurrentTextColor();
                out.append(colour == Color.RED ? 'r' : colour == view.getResources().getColor(R.color.blueBall) ? 'b' : '?');
            }
        }
        return out.toString();
    }
}
