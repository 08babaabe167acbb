/*
 * Renders one football game row of a plan from a game object and a status string. Setters store a
 * value, raise its dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock, reads the game, and builds the league line and six three-way odds labels. It writes
 * the texts only when the game changed, and passes the score and all six odds cells to the adapter
 * helpers on any change. The status is used only by those helpers, so a status change alone
 * repaints the score and cell states and keeps the texts.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CirclePostAdapter;

import java.util.List;

/**
 * One football (jczq) game of a plan: league, time, teams with the score or "VS", and the spf and
 * rqspf odds cells. Each odds cell keeps its pick code ("3", "1", "0") as its tag, which the
 * bonus-status adapter compares with the picks. Dirty bits: 0x1 game, 0x2 status, 0x4 full
 * rebind.
 */
public class CirclePostJczqRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView leagueText;
    public final TextView matchTimeText;
    public final TextView homeTeam;
    public final TextView scoreText;
    public final TextView guestTeam;
    public final TextView spfWin;
    public final TextView spfDraw;
    public final TextView spfLose;
    public final TextView concedeText;
    public final TextView rqspfWin;
    public final TextView rqspfDraw;
    public final TextView rqspfLose;
    // variables
    private CircleBasePostItemInfo.Games mGame;
    private String mStatus;
    private long mDirtyFlags = -1L;

    public CirclePostJczqRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Takes the root and twelve child views by index, clears the tags of views without a pick
        // code, and ends with invalidateAll so the first pass writes everything.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueText = (TextView) bindings[1];
        this.leagueText.setTag(null);
        this.matchTimeText = (TextView) bindings[2];
        this.matchTimeText.setTag(null);
        this.homeTeam = (TextView) bindings[3];
        this.homeTeam.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        this.guestTeam = (TextView) bindings[5];
        this.guestTeam.setTag(null);
        // The odds cells get back the tags they carry in the layout: their pick codes.
        this.spfWin = (TextView) bindings[6];
        this.spfWin.setTag("3");
        this.spfDraw = (TextView) bindings[7];
        this.spfDraw.setTag("1");
        this.spfLose = (TextView) bindings[8];
        this.spfLose.setTag("0");
        this.concedeText = (TextView) bindings[9];
        this.concedeText.setTag(null);
        this.rqspfWin = (TextView) bindings[10];
        this.rqspfWin.setTag("3");
        this.rqspfDraw = (TextView) bindings[11];
        this.rqspfDraw.setTag("1");
        this.rqspfLose = (TextView) bindings[12];
        this.rqspfLose.setTag("0");
        setRootTag(root);
        invalidateAll();
    }

    public static CirclePostJczqRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's marker tag; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_jczq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostJczqRowBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 42 :
                setGame((CircleBasePostItemInfo.Games) variable);
                return true;
            case 68 :
                setStatus((String) variable);
                return true;
        }
        return false;
    }

    public void setGame(CircleBasePostItemInfo.Games game) {
        this.mGame = game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * A null status is stored as is and handed to the score and bonus helpers on the next pass.
     */
    public void setStatus(String status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games game = mGame;
        String status = mStatus;
        String leagueString = null;
        String gameDisplayMatchTime = null;
        String gameHomeTeam = null;
        String gameGuestTeam = null;
        double gameConcede = 0;
        int gameHomeGoal = 0;
        int gameGuestGoal = 0;
        List<String> gameSpf = null;
        List<String> gameRqspf = null;
        String bonusSpf = null;
        String bonusRqspf = null;
        String spfWinText = null;
        String spfDrawText = null;
        String spfLoseText = null;
        String rqspfWinText = null;
        String rqspfDrawText = null;
        String rqspfLoseText = null;

        // Mask 0x7 is any bit, so the game is read even on a status-only change, because the
        // helpers below need its picks, goals and bonus.
        if ((dirtyFlags & 0x7L) != 0) {
            List<Double> gameSpfOdds = null;
            List<Double> gameRqspfOdds = null;
            CircleBasePostItemInfo.Bonus gameBonus = null;
            // A null game leaves the league, time and team names null, so those views are cleared,
            // while the odds labels are still built and read 0.0.
            if (game != null) {
                // read game.league + " " + game.displayIssue
                leagueString = game.getLeague() + " " + game.getDisplayIssue();
                // read game.displayMatchTime
                gameDisplayMatchTime = game.getDisplayMatchTime();
                // read game.homeTeam
                gameHomeTeam = game.getHomeTeam();
                // read game.guestTeam
                gameGuestTeam = game.getGuestTeam();
                // read game.concede
                gameConcede = game.getConcede();
                // read game.homeGoal
                gameHomeGoal = game.getHomeGoal();
                // read game.guestGoal
                gameGuestGoal = game.getGuestGoal();
                // read game.spf
                gameSpf = game.getSpf();
                // read game.rqspf
                gameRqspf = game.getRqspf();
                // read game.spfOdds
                gameSpfOdds = game.getSpfOdds();
                // read game.rqspfOdds
                gameRqspfOdds = game.getRqspfOdds();
                // read game.bonus
                gameBonus = game.getBonus();
            }
            // Without a bonus, both bonus values stay null for the helpers.
            if (gameBonus != null) {
                // read game.bonus.spf
                bonusSpf = gameBonus.getSpf();
                // read game.bonus.rqspf
                bonusRqspf = gameBonus.getRqspf();
            }
            // Missing odds read 0.0, which the bonus-status adapter greys out.
            spfWinText = "胜" + DynamicUtil.safeUnbox(getFromList(gameSpfOdds, 0));
            // Positions 0, 1 and 2 of each odds list feed the win, draw and lose cells. A
            // two-entry list leaves the lose cell at 0.0, because getFromList returns null past
            // the end and safeUnbox turns that into 0.0.
            spfDrawText = "平" + DynamicUtil.safeUnbox(getFromList(gameSpfOdds, 1));
            spfLoseText = "负" + DynamicUtil.safeUnbox(getFromList(gameSpfOdds, 2));
            rqspfWinText = "胜" + DynamicUtil.safeUnbox(getFromList(gameRqspfOdds, 0));
            rqspfDrawText = "平" + DynamicUtil.safeUnbox(getFromList(gameRqspfOdds, 1));
            rqspfLoseText = "负" + DynamicUtil.safeUnbox(getFromList(gameRqspfOdds, 2));
        }
        // Mask 0x5 leaves these texts untouched when only the status changed, since none of them
        // reads it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.leagueText, leagueString);
            TextViewBindingAdapter.setText(this.matchTimeText, gameDisplayMatchTime);
            TextViewBindingAdapter.setText(this.homeTeam, gameHomeTeam);
            TextViewBindingAdapter.setText(this.guestTeam, gameGuestTeam);
            // The helper builds the concede text from the home team and the handicap; the last
            // argument differs from the basketball row's, which passes 1.
            CirclePostAdapter.bindMatchConcede(this.concedeText, gameHomeTeam, gameConcede, 0);
            TextViewBindingAdapter.setText(this.spfWin, spfWinText);
            TextViewBindingAdapter.setText(this.spfDraw, spfDrawText);
            TextViewBindingAdapter.setText(this.spfLose, spfLoseText);
            TextViewBindingAdapter.setText(this.rqspfWin, rqspfWinText);
            TextViewBindingAdapter.setText(this.rqspfDraw, rqspfDrawText);
            TextViewBindingAdapter.setText(this.rqspfLose, rqspfLoseText);
        }
        // The cell colours depend on the text set above, so they are applied after it.
        if ((dirtyFlags & 0x7L) != 0) {
            // Unlike the basketball row, the home goal is passed first, matching this row's
            // home-first team order.
            CirclePostAdapter.bindGoalStatus(this.scoreText, gameHomeGoal, gameGuestGoal, status);
            // All three cells of a play share one pick list and bonus value, so only the tags set
            // in the constructor make their states differ.
            CirclePostAdapter.bindBonusStatus(this.spfWin, gameSpf, status, bonusSpf);
            CirclePostAdapter.bindBonusStatus(this.spfDraw, gameSpf, status, bonusSpf);
            CirclePostAdapter.bindBonusStatus(this.spfLose, gameSpf, status, bonusSpf);
            CirclePostAdapter.bindBonusStatus(this.rqspfWin, gameRqspf, status, bonusRqspf);
            CirclePostAdapter.bindBonusStatus(this.rqspfDraw, gameRqspf, status, bonusRqspf);
            CirclePostAdapter.bindBonusStatus(this.rqspfLose, gameRqspf, status, bonusRqspf);
        }
    }
}
