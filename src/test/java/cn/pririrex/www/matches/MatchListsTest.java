/*
 * Checks the live and recommended match lists against the seeded matches, using the league filter
 * screen to narrow them. Each test opens a list from the home entrances, waits for its fragments
 * and reads their text. It then opens the filter with openFilter(), reads or changes the tick
 * marks and confirms. One test grows the seed to 42 leagues on a small screen and restores it
 * afterwards. pickDay() and cell() search the calendar dialog's views for a day's cell by
 * reflection on its tag.
 */
package cn.pririrex.www.matches;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import cn.pririrex.www.activities.MatchFilterActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live and finished matches of both sports, the league filter, recommendations by day. */
public class MatchListsTest extends MatchesTestBase {

    @Test
    public void liveAndFinishedMatchesOfBothSportsFilteredByLeague() {
        MatchLiveActivity live = (MatchLiveActivity) open(homeEntrances().findViewById(R.id.entranceViewThree));
        // Both football tabs must show their data before their text is compared.
        waitUntil("the football lists", () -> text(page(live, SoccerLiveFragment.class)).contains("拜仁")
                && text(page(live, SoccerLiveEndFragment.class)).contains("广州恒大"));
        String running = text(page(live, SoccerLiveFragment.class));
        // 拜仁's match runs at 1 : 0 in the second half, while 广州恒大's is only among the finished
        // matches.
        assertThat(running, containsString("1 : 0\n下半场"));
        assertThat(running, not(containsString("广州恒大")));
        String finished = text(page(live, SoccerLiveEndFragment.class));
        assertThat(finished, containsString("2 : 1"));
        assertThat(finished, containsString("1 : 1"));
        assertThat(finished, not(containsString("拜仁")));

        MatchFilterActivity filter = openFilter(live);
        // The later match of today (西甲) is listed too while its day is today.
        Map<String, Boolean> leagues = leagues(filter);
        // Removing 西甲 makes the comparison the same whatever hour the test runs.
        leagues.remove("西甲");
        assertEquals(new HashMap<>(Map.of("德甲", true, "中超", true)), leagues);
        // The 五大联赛 button is shown for football; it is checked as gone for basketball below.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rightBtn).getVisibility());
        confirm(filter, "中超");
        // Unticking 中超 drops 广州恒大 from the finished list, while 拜仁 stays in the running one.
        waitUntil("the filtered lists", () -> !text(page(live, SoccerLiveEndFragment.class)).contains("广州恒大"));
        assertThat(text(page(live, SoccerLiveFragment.class)), containsString("拜仁"));

        live.getSupportActionBar().getCustomView().findViewById(R.id.radioGroupTwo).performClick();
        waitUntil("the basketball lists", () -> text(page(live, BasketBallLiveFragment.class)).contains("火箭")
                && text(page(live, BasketballLiveEndFragment.class)).contains("快船"));
        // 火箭 is the away team and 马刺 the home team, as the detail test shows.
        assertThat(text(page(live, BasketBallLiveFragment.class)), containsString("火箭\n51 : 55\n第2节 05:12\n马刺"));
        assertThat(text(page(live, BasketballLiveEndFragment.class)), containsString("快船\n109 : 118"));
        assertThat(text(page(live, BasketballLiveEndFragment.class)), not(containsString("火箭")));

        filter = openFilter(live);
        assertEquals(new HashMap<>(Map.of("NBA", true)), leagues(filter));
        assertEquals(View.GONE, filter.findViewById(R.id.rightBtn).getVisibility());
        // 反选 leaves no league ticked: 确定 is refused
        filter.findViewById(R.id.middleBtn).performClick();
        clickMenu(filter, R.id.action_right1);
        assertFalse(filter.isFinishing());
        assertEquals("请选择赛事", ShadowToast.getTextOfLatestToast());
    }

    /** On a phone's height the filter lists more leagues than fit: 反选, 全选 and 五大联赛 reach the hidden ones too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void filterButtonsReachTheLeaguesOffScreen() {
        // Every added match copies this finished match, so all of them land in the finished list.
        JsonObject done = match("广州恒大", "上海上港");
        List<JsonObject> seeds = new ArrayList<>();
        server().edit("matches", matches -> {
            // seeds copies the original matches before the additions, for the restore in finally.
            seeds.addAll(matches);
            for (int i = 0; i < 40; i++) {
                JsonObject m = done.deepCopy();
                m.addProperty("_id", "league" + i);
                // Appending i to the issue keeps every copy's issue distinct.
                m.addProperty("issue", done.get("issue").getAsString() + i);
                // Indices 0 to 3 get 英超, 意甲, 法甲 and 西甲, so with the seeded 德甲 all five big leagues
                // exist; indices 4 to 39 get 联赛4 to 联赛39.
                m.addProperty("league", i < 4 ? new String[]{"英超", "意甲", "法甲", "西甲"}[i] : "联赛" + i);
                m.addProperty("home", "主队" + i);
                matches.add(m);
            }
        });
        try {
            MatchLiveActivity live = (MatchLiveActivity) open(homeEntrances().findViewById(R.id.entranceViewThree));
            waitUntil("the finished list", () -> text(page(live, SoccerLiveEndFragment.class)).contains("北京国安"));
            MatchFilterActivity filter = openFilter(live);
            GridView grid = filter.findViewById(R.id.gridView);
            // Fewer than 42 child views means the grid holds rows only for the leagues on screen.
            assertTrue("leagues off screen", grid.getChildCount() < 42);
            filter.findViewById(R.id.middleBtn).performClick();
            // ticked() reads through the adapter, so leagues off screen count too.
            waitUntil("反选 to untick all 42 leagues", () -> ticked(grid).isEmpty());
            filter.findViewById(R.id.leftBtn).performClick();
            waitUntil("全选 to tick all 42 leagues", () -> ticked(grid).size() == 42);
            filter.findViewById(R.id.rightBtn).performClick();
            waitUntil("五大联赛 to tick only those", () -> ticked(grid).equals(Set.of("英超", "德甲", "意甲", "法甲", "西甲")));
            clickMenu(filter, R.id.action_right1);
            // the finished list shows the feed reversed: a match of another league would come before 主队3
            waitUntil("the five leagues' finished matches", () -> text(page(live, SoccerLiveEndFragment.class)).contains("主队3")
                    && !text(page(live, SoccerLiveEndFragment.class)).matches("(?s).*(中超|联赛).*"));
        } finally {
            // Restores the original matches even when the test fails, so the tests after it see
            // the unchanged seed.
            server().edit("matches", matches -> {
                matches.clear();
                matches.addAll(seeds);
            });
        }
    }

    @Test
    public void recommendationsOfTheChosenDay() {
        MatchRecommendActivity recommend = (MatchRecommendActivity) open(homeEntrances().findViewById(R.id.entranceViewTwo));
        // the seed keeps one match running since an hour and one starting in three hours
        waitUntil("today's started matches", () -> text(page(recommend, SoccerRecommendStartFragment.class)).contains("拜仁"));
        // The 皇马 match starts three hours after seeding, so near midnight it falls on tomorrow;
        // the expectation follows its date.
        boolean laterToday = match("皇马", "巴萨").get("matchTime").getAsString().startsWith(day(0));
        assertEquals(laterToday, text(page(recommend, SoccerRecommendFragment.class)).contains("皇马"));
        assertThat(text(page(recommend, SoccerRecommendFragment.class)), not(containsString("拜仁")));
        assertThat(text(page(recommend, SoccerRecommendStartFragment.class)), not(containsString("皇马")));

        clickMenu(recommend, R.id.action_right1);
        Dialog calendar = ShadowDialog.getLatestDialog();
        pickDay(calendar, day(10));
        assertTrue("a day without matches cannot be chosen", calendar.isShowing());
        // Choosing tomorrow closes the dialog and reloads the not-started list for that day; the
        // started list then no longer shows 拜仁.
        pickDay(calendar, day(1));
        assertFalse(calendar.isShowing());
        waitUntil("tomorrow's matches", () -> text(page(recommend, SoccerRecommendFragment.class)).contains("国际米兰"));
        String shown = text(page(recommend, SoccerRecommendFragment.class));
        assertThat(shown, containsString("利物浦"));
        assertThat(text(page(recommend, SoccerRecommendStartFragment.class)), not(containsString("拜仁")));

        MatchFilterActivity filter = openFilter(recommend);
        // 英超 is among tomorrow's leagues and starts ticked.
        assertEquals(Boolean.TRUE, leagues(filter).get("英超"));
        confirm(filter, "英超");
        waitUntil("the day without 英超", () -> !text(page(recommend, SoccerRecommendFragment.class)).contains("利物浦"));
        assertThat(text(page(recommend, SoccerRecommendFragment.class)), containsString("国际米兰"));
    }

    private static android.support.v4.app.Fragment page(Activity activity, Class<? extends android.support.v4.app.Fragment> type) {
        // Casts to FragmentActivity to reach the support fragment manager; any other activity
        // fails the cast.
        return fragment(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static MatchFilterActivity openFilter(MatchLiveActivity live) {
        clickMenu(live, R.id.action_filter);
        MatchFilterActivity filter = (MatchFilterActivity) launchNextStarted();
        // The short settle lets the filter fill its grid before it is read.
        settle(200);
        return filter;
    }

    /** The leagues the filter screen shows, with their check marks. */
    private static Map<String, Boolean> leagues(MatchFilterActivity filter) {
        GridView grid = filter.findViewById(R.id.gridView);
        Map<String, Boolean> out = new HashMap<>();
        // Reads only the child views, i.e. the leagues on screen; a repeated label keeps the last
        // box's state.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i);
            out.put(box.getText().toString(), box.isChecked());
        }
        return out;
    }

    /** The ticked leagues of the filter, on screen or not: the rows its adapter makes. */
    private static Set<String> ticked(GridView grid) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asking the adapter for a fresh view of each position, with no view to reuse, gives a
            // check box even for leagues that are not on screen.
            CheckBox box = (CheckBox) grid.getAdapter().getView(i, null, grid);
            if (box.isChecked()) {
                out.add(box.getText().toString());
            }
        }
        return out;
    }

    /** Unticks the league and confirms. */
    private static void confirm(MatchFilterActivity filter, String league) {
        GridView grid = filter.findViewById(R.id.gridView);
        // Clicks every on-screen box with that label, so the league must be visible; if none
        // matches, nothing is unticked before confirming.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i);
            if (league.equals(box.getText().toString())) {
                box.performClick();
            }
        }
        clickMenu(filter, R.id.action_right1);
        // A confirmed filter finishes the screen; a refused one stays open.
        assertTrue(filter.isFinishing());
    }

    private static String day(int fromToday) {
        // Adds whole days of 86400000 ms to now and formats the result in the default time zone.
        // The L suffix keeps the product a long, since 25 days already exceed the int range.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** Taps the day's cell in the calendar, scrolling the months to find it. */
    private static void pickDay(Dialog dialog, String day) {
        // Lets the dialog lay out its months before searching.
        settle(200);
        CalendarPickerView months = find(dialog.getWindow().getDecorView(), CalendarPickerView.class);
        View cell = cell(months, day);
        // When the day is not among the cells built, scrolls from the last month back toward the
        // first, rechecking after each; cell stays null if no month has it.
        for (int i = months.getAdapter().getCount() - 1; cell == null && i >= 0; i--) {
            months.setSelection(i);
            settle(100);
            cell = cell(months, day);
        }
        cell.performClick();
        settle(200);
    }

    private static View cell(View view, String day) {
        // Only calendar cells with a tag carry a date. The tag's getDate is found and made
        // accessible by reflection, since its type is not referred to here.
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                getDate.setAccessible(true);
                // Formats the date with the same pattern as day(), so both compare as yyyy-MM-dd
                // strings.
                if (day.equals(new SimpleDateFormat("yyyy-MM-dd").format((Date) getDate.invoke(view.getTag())))) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                // A tag without getDate fails the test rather than being skipped.
                throw new AssertionError(e);
            }
        }
        // Searches the children depth first and returns the first matching cell; for a view that
        // is not a group, the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
