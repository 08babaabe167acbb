/*
 * Renders one basketball game row of a plan from a game object and a status string. Setters store
 * a value, raise its dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and reads every field of the game. It builds the league line, the total-score
 * base line and the six odds labels, then writes the texts when the game changed and hands the
 * score and odds cells to the adapter helpers whenever anything changed. The status reaches only
 * those helpers, so a status change alone repaints the score and cell states without resetting the
 * texts.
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
 * One basketball (jclq) game of a plan: league, time, teams (guest first) with the score or "VS",
 * and the sf, rfsf and dxf odds cells. Each odds cell keeps its pick code ("1" home win or large,
 * "2" home lose or small) as its tag, which the bonus-status adapter compares with the picks.
 * Dirty bits: 0x1 game, 0x2 status, 0x4 full rebind.
 */
public class CirclePostJclqRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView leagueText;
    public final TextView matchTimeText;
    public final TextView guestTeam;
    public final TextView scoreText;
    public final TextView homeTeam;
    public final TextView sfLose;
    public final TextView sfWin;
    public final TextView concedeText;
    public final TextView rfsfLose;
    public final TextView rfsfWin;
    public final TextView dxfBaseText;
    public final TextView dxfLarge;
    public final TextView dxfSmall;
    // variables
    private CircleBasePostItemInfo.Games mGame;
    private String mStatus;
    private long mDirtyFlags = -1L;

    public CirclePostJclqRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Takes the root and thirteen child views by index. Views without a pick code have their
        // tags cleared, and the constructor ends with invalidateAll for a full first pass.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueText = (TextView) bindings[1];
        this.leagueText.setTag(null);
        this.matchTimeText = (TextView) bindings[2];
        this.matchTimeText.setTag(null);
        this.guestTeam = (TextView) bindings[3];
        this.guestTeam.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        this.homeTeam = (TextView) bindings[5];
        this.homeTeam.setTag(null);
        // The odds cells get back the tags they carry in the layout: their pick codes.
        this.sfLose = (TextView) bindings[6];
        this.sfLose.setTag("2");
        this.sfWin = (TextView) bindings[7];
        this.sfWin.setTag("1");
        this.concedeText = (TextView) bindings[8];
        this.concedeText.setTag(null);
        this.rfsfLose = (TextView) bindings[9];
        this.rfsfLose.setTag("2");
        this.rfsfWin = (TextView) bindings[10];
        this.rfsfWin.setTag("1");
        this.dxfBaseText = (TextView) bindings[11];
        this.dxfBaseText.setTag(null);
        this.dxfLarge = (TextView) bindings[12];
        this.dxfLarge.setTag("1");
        this.dxfSmall = (TextView) bindings[13];
        this.dxfSmall.setTag("2");
        setRootTag(root);
        invalidateAll();
    }

    public static CirclePostJclqRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's marker tag; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_jclq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostJclqRowBinding(bindingComponent, view);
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
     * A null status is stored as is and passed to the score and bonus helpers on the next pass.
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
        String dxfBaseString = null;
        int gameHomeGoal = 0;
        int gameGuestGoal = 0;
        List<String> gameSf = null;
        List<String> gameRfsf = null;
        List<String> gameDxf = null;
        String bonusSf = null;
        String bonusRfsf = null;
        String bonusDxf = null;
        String sfLoseText = null;
        String sfWinText = null;
        String rfsfLoseText = null;
        String rfsfWinText = null;
        String dxfLargeText = null;
        String dxfSmallText = null;

        // Mask 0x7 is any bit. The game is read even when only the status changed, because the
        // helpers below need its picks, goals and bonus.
        if ((dirtyFlags & 0x7L) != 0) {
            double gameDxfBase = 0;
            List<Double> gameSfOdds = null;
            List<Double> gameRfsfOdds = null;
            List<Double> gameDxfOdds = null;
            CircleBasePostItemInfo.Bonus gameBonus = null;
            // A null game leaves the league, time and team names null, so those views are cleared,
            // while the base line and odds labels are still built from zeros.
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
                // read game.dxfBase
                gameDxfBase = game.getDxfBase();
                // read game.homeGoal
                gameHomeGoal = game.getHomeGoal();
                // read game.guestGoal
                gameGuestGoal = game.getGuestGoal();
                // read game.sf
                gameSf = game.getSf();
                // read game.rfsf
                gameRfsf = game.getRfsf();
                // read game.dxf
                gameDxf = game.getDxf();
                // read game.sfOdds
                gameSfOdds = game.getSfOdds();
                // read game.rfsfOdds
                gameRfsfOdds = game.getRfsfOdds();
                // read game.dxfOdds
                gameDxfOdds = game.getDxfOdds();
                // read game.bonus
                gameBonus = game.getBonus();
            }
            // A missing bonus leaves all three bonus values null for the helpers.
            if (gameBonus != null) {
                // read game.bonus.sf
                bonusSf = gameBonus.getSf();
                // read game.bonus.rfsf
                bonusRfsf = gameBonus.getRfsf();
                // read game.bonus.dxf
                bonusDxf = gameBonus.getDxf();
            }
            // The base is a double, so it prints with a decimal point: 215 shows as 215.0, and a
            // null game shows 0.0.
            dxfBaseString = "总分 " + gameDxfBase;
            // Missing odds read 0.0, which the bonus-status adapter greys out.
            sfLoseText = "主负" + DynamicUtil.safeUnbox(getFromList(gameSfOdds, 0));
            // Index 0 of each odds list feeds the sfLose, rfsfLose and dxfLarge cells, and index 1
            // the sfWin, rfsfWin and dxfSmall cells. With sfOdds [1.65, 2.10], the two sf cells
            // show their prefix followed by 1.65 and 2.1, since a Double prints without trailing
            // zeros.
            sfWinText = "主胜" + DynamicUtil.safeUnbox(getFromList(gameSfOdds, 1));
            rfsfLoseText = "主负" + DynamicUtil.safeUnbox(getFromList(gameRfsfOdds, 0));
            rfsfWinText = "主胜" + DynamicUtil.safeUnbox(getFromList(gameRfsfOdds, 1));
            dxfLargeText = "大分" + DynamicUtil.safeUnbox(getFromList(gameDxfOdds, 0));
            dxfSmallText = "小分" + DynamicUtil.safeUnbox(getFromList(gameDxfOdds, 1));
        }
        // Mask 0x5 leaves these texts untouched when only the status changed, since none of them
        // reads it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.leagueText, leagueString);
            TextViewBindingAdapter.setText(this.matchTimeText, gameDisplayMatchTime);
            TextViewBindingAdapter.setText(this.guestTeam, gameGuestTeam);
            TextViewBindingAdapter.setText(this.homeTeam, gameHomeTeam);
            // The helper builds the concede text from the home team and the handicap; the last
            // argument differs from the football row's, which passes 0.
            CirclePostAdapter.bindMatchConcede(this.concedeText, gameHomeTeam, gameConcede, 1);
            TextViewBindingAdapter.setText(this.dxfBaseText, dxfBaseString);
            TextViewBindingAdapter.setText(this.sfLose, sfLoseText);
            TextViewBindingAdapter.setText(this.sfWin, sfWinText);
            TextViewBindingAdapter.setText(this.rfsfLose, rfsfLoseText);
            TextViewBindingAdapter.setText(this.rfsfWin, rfsfWinText);
            TextViewBindingAdapter.setText(this.dxfLarge, dxfLargeText);
            TextViewBindingAdapter.setText(this.dxfSmall, dxfSmallText);
        }
        // The cell colours depend on the text set above, so they are applied after it. The score
        // follows the team order: guest first.
        if ((dirtyFlags & 0x7L) != 0) {
            CirclePostAdapter.bindGoalStatus(this.scoreText, gameGuestGoal, gameHomeGoal, status);
            // Both cells of a play get the same pick list and bonus, so only the tags set in the
            // constructor make their states differ.
            CirclePostAdapter.bindBonusStatus(this.sfLose, gameSf, status, bonusSf);
            CirclePostAdapter.bindBonusStatus(this.sfWin, gameSf, status, bonusSf);
            CirclePostAdapter.bindBonusStatus(this.rfsfLose, gameRfsf, status, bonusRfsf);
            CirclePostAdapter.bindBonusStatus(this.rfsfWin, gameRfsf, status, bonusRfsf);
            CirclePostAdapter.bindBonusStatus(this.dxfLarge, gameDxf, status, bonusDxf);
            CirclePostAdapter.bindBonusStatus(this.dxfSmall, gameDxf, status, bonusDxf);
        }
    }
}
