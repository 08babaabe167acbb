/*
 * Robolectric tests of the match summary screen, launched with a "type" extra, whose pager shows
 * matches not started on page 0 and started ones on page 1. The tests read the test server's
 * "matches" collection to learn which of today's matches belong on which page. They then switch to
 * yesterday through pickDay, which opens the date menu and clicks a cell of the CalendarPickerView
 * in the dialog. Finally they open a row's detail, or read the three pick-share bars of a row and
 * their layout weights.
 */
package cn.pririrex.www.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleMatchRecDetailActivity;
import cn.pririrex.www.activities.CircleMatchSummaryActivity;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The match summary, by date, split into matches not started and started. */
public class CircleMatchSummaryTest extends CircleTestBase {

    /** Opens the date menu and taps the day the given number of days from today. */
    static void pickDay(Activity summary, int days) {
        // The menu click must come first: it opens the dialog that ShadowDialog.getLatestDialog
        // returns next, whose custom view holds the picker as its first child.
        shadowOf(summary).clickMenuItem(R.id.action_right1);
        Calendar want = Calendar.getInstance();
        // Calendar.add rolls month and year, so -1 on January 1 gives December 31 of the year
        // before.
        want.add(Calendar.DAY_OF_YEAR, days);
        CalendarPickerView picker = (CalendarPickerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        // awaitView reruns the lambda on the main looper until it gives a cell, and the click on
        // that cell chooses the day.
        awaitView("the calendar cell of " + want.getTime(), () -> {
            View cell = cell(picker, want);
            // The list is only moved once it has children and no layout pending. Each pass moves
            // one month up, never below position 0, and the cell is looked for again on the next
            // pass.
            if (cell == null && picker.getChildCount() > 0 && !picker.isLayoutRequested()) {
                // The day is in the month before the one shown (on the first of a month).
                picker.setSelection(Math.max(0, picker.getFirstVisiblePosition() - 1));
            }
            return cell;
        }).performClick();
    }

    /**
     * Searches the view tree depth first for the cell of want's day, returning the first match or
     * null. Cells not in their grid's current month are skipped, so a neighbouring month's
     * spill-over day in the same grid is never taken.
     */
    private static View cell(View view, Calendar want) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isCurrentMonth()) {
            try {
                // The tag's date is read by reflection through its public getDate method.
                // setAccessible lets the call go through even when the tag's class itself is not
                // public.
                Method date = view.getTag().getClass().getMethod("getDate");
                date.setAccessible(true);
                Calendar c = Calendar.getInstance();
                c.setTime((Date) date.invoke(view.getTag()));
                // Year and day of year are compared, so the time of day in either Calendar makes
                // no difference.
                if (c.get(Calendar.YEAR) == want.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == want.get(Calendar.DAY_OF_YEAR)) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                // A reflection failure fails the test instead of being treated as "not this cell".
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), want);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void summaryListsADaysMatchesNotStartedAndStarted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleMatchSummaryActivity.class).putExtra("type", 0);
        CircleMatchSummaryActivity summary = launch(CircleMatchSummaryActivity.class, intent);
        assertEquals("胜平负", summary.getSupportActionBar().getTitle());
        ViewPager pager = summary.findViewById(R.id.viewPager);
        RecyclerView notStarted = list(page(pager, 0));
        RecyclerView started = list(page(pager, 1));
        // Both pages must have an adapter before their rows are read or the labels are checked.
        waitUntil("today's matches", () -> notStarted.getAdapter() != null && started.getAdapter() != null);
        assertTrue(text(summary), text(summary).contains("未开赛") && text(summary).contains("已开赛"));

        // Today's matches (the seed's times follow the clock, so which there are depends on the
        // hour): each one on the page of its state.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            // Only jczq matches whose matchTime starts with today's "yyyy-MM-dd" are checked.
            // matchState 0 puts one on the not-started page, and any other state on the started
            // page.
            if ("jczq".equals(m.get("game").getAsString()) && m.get("matchTime").getAsString().startsWith(today)) {
                String home = m.get("home").getAsString();
                RecyclerView on = m.get("matchState").getAsInt() == 0 ? notStarted : started;
                waitUntil(home + " on its page", () -> rows(on).contains(home));
                // A match must not appear on the other page as well.
                assertFalse(home, rows(on == started ? notStarted : started).contains(home));
            }
        }

        // Yesterday's matches are over: all on the started page, with their scores.
        pickDay(summary, -1);
        waitUntil("yesterday's finished matches", () -> rows(started).contains("广州恒大") && rows(started).contains("北京国安"));
        assertTrue(rows(started), rows(started).contains("2 : 1") && rows(started).contains("完场"));
        // With no matches left to start, the not-started page shows the empty-list text instead of
        // rows.
        assertTrue(rows(notStarted), rows(notStarted).contains("暂时没有赛事数据"));

        View row = findText(started, "广州恒大");
        // Climbs from the team's TextView to the row layout, which is the view that handles the
        // click.
        while (row.getId() != R.id.item_layout_circle_summary) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = launchNextStarted();
        assertTrue(detail instanceof CircleMatchRecDetailActivity);
        waitUntil("the match and its plan in the detail", () -> text(detail).contains("上海上港") && text(detail).contains("中超二串一"));
    }

    /**
     * The screen's type picks the shares shown: win/draw/lose picks (type 0) or handicap picks
     * (any other type); with no picks of that kind the three bars share the row equally.
     */
    @Test
    public void typeChoosesTheSharesOfPicksShown() {
        // Runs the same checks for type 0 (win/draw/lose) and type 1 (handicap).
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleMatchSummaryActivity.class).putExtra("type", type);
            CircleMatchSummaryActivity summary = launch(CircleMatchSummaryActivity.class, intent);
            assertEquals(type == 0 ? "胜平负" : "让球", summary.getSupportActionBar().getTitle());
            ViewPager pager = summary.findViewById(R.id.viewPager);
            RecyclerView started = list(page(pager, 1));
            pickDay(summary, -1);
            waitUntil("yesterday's matches", () -> rows(started).contains("北京国安"));
            View row = findText(started, "北京国安");
            while (row.getId() != R.id.item_layout_circle_summary) {
                row = (View) row.getParent();
            }
            // One plan picked draw and lose on this match, none picked a handicap result.
            String shares = visibleText(row).replace('\n', '|');
            assertTrue(shares, shares.contains(type == 0 ? "胜0%|平50%|负50%" : "胜0%|平0%|负0%"));
            float[] weights = new float[3];
            int[] bars = {R.id.winPercent, R.id.drawPercent, R.id.losePercent};
            for (int i = 0; i < 3; i++) {
                weights[i] = ((android.widget.LinearLayout.LayoutParams) row.findViewById(bars[i]).getLayoutParams()).weight;
            }
            // Each bar's weight is its share as a fraction: a 50% draw gives 0.5 and a 0% win
            // gives 0. When all shares are 0, every weight is 1, so the bars split the row into
            // three equal parts.
            assertArrayEquals(type == 0 ? new float[]{0f, 0.5f, 0.5f} : new float[]{1f, 1f, 1f}, weights, 0.001f);
        }
    }
}
