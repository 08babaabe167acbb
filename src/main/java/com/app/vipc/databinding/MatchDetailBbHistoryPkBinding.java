/*
 * Binds a MatchDetailBbHistoryInfo to a LinearLayout that summarises past meetings: the home team
 * name plus five counts from historyInfo.against.summary, each joined with localized words.
 * Calling setHistoryInfo, or setVariable with id 20, marks bit 0x1 dirty and requests a rebind;
 * the constructor sets bit 0x2. executeBindings copies and clears the flags under the lock, walks
 * the nested entities with null checks, builds the strings and writes six text views in one pass.
 * headerText and pkRoot are found by id and not written here.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbHistoryPkBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewIds =
      new android.util.SparseIntArray();

  static {
    // header and pkRoot take slots 7 and 8. The six tagged text views fill slots 1 to 6 and the
    // root fills slot 0, which is why mapBindings is asked for 9 slots.
    sViewIds.put(R.id.header, 7);
    sViewIds.put(R.id.pkRoot, 8);
  }

  // views
  public final android.widget.TextView headerText;
  private final android.widget.LinearLayout root;
  private final android.widget.TextView homeNameText;
  private final android.widget.TextView recentText;
  private final android.widget.TextView winText;
  private final android.widget.TextView loseText;
  private final android.widget.TextView matchText;
  private final android.widget.TextView summaryText;
  public final android.widget.LinearLayout pkRoot;
  // variables
  private cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo;

  public static MatchDetailBbHistoryPkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/match_detail_bb_history_pk_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MatchDetailBbHistoryPkBinding(bindingComponent, view);
  }

  // Property setters
  public void setHistoryInfo(cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo) {
    this.historyInfo = historyInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 20, the id setVariable matches, and schedules the pass that rebuilds the
    // strings.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  public MatchDetailBbHistoryPkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIds);
    this.headerText = (android.widget.TextView) bindings[7];
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.homeNameText = (android.widget.TextView) bindings[1];
    this.homeNameText.setTag(null);
    this.recentText = (android.widget.TextView) bindings[2];
    this.recentText.setTag(null);
    this.winText = (android.widget.TextView) bindings[3];
    this.winText.setTag(null);
    this.loseText = (android.widget.TextView) bindings[4];
    this.loseText.setTag(null);
    this.matchText = (android.widget.TextView) bindings[5];
    this.matchText.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[6];
    this.summaryText.setTag(null);
    // pkRoot is found by id, so unlike the tagged views it has no tag to clear.
    this.pkRoot = (android.widget.LinearLayout) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // Only id 20 is handled; other ids return false, and a value of the wrong type throws
      // ClassCastException.
      if (20 == variableId) {
          setHistoryInfo((cn.pririrex.www.entities.MatchDetailBbHistoryInfo) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter arriving mid-pass sets fresh bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Counts default to 0, so a null info, against or summary still yields text such as "0"
    // followed by the win string.
    int summaryAgainstSummaryXf = 0;
    int matchAgainstSummaryDf = 0;
    int loseAgainstSummaryLose = 0;
    int winAgainstSummaryWin = 0;
    int allAgainstSummaryAll = 0;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo = this.historyInfo;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo.AgainstEntity againstHistoryInfo = null;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo.AgainstEntity.SummaryEntity summaryAgainst = null;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo.MatchEntity matchHistoryInfo = null;
    java.lang.String homeMatchNameText = null;
    java.lang.String summaryAgainstSummaryXfSummaryTextResourcesGetStringMatchMatch = null;
    java.lang.String winAgainstSummaryWinWinResourcesGetStringWinWin = null;
    java.lang.String loseTextValue = null;
    java.lang.String matchTextValue = null;
    java.lang.String recentTextValue = null;

    // Each level of historyInfo.against.summary and historyInfo.match is null-checked separately,
    // so the name and the counts can be missing independently of each other.
    if ((dirtyFlags & 0x3L) != 0) {
        if (historyInfo != null) {
          // read historyInfo.against
          againstHistoryInfo = historyInfo.getAgainst();
          // read historyInfo.match
          matchHistoryInfo = historyInfo.getMatch();
        }

        if (againstHistoryInfo != null) {
          // read historyInfo.against.summary
          summaryAgainst = againstHistoryInfo.getSummary();
        }

        if (matchHistoryInfo != null) {
          // read historyInfo.match.home
          homeMatchNameText = matchHistoryInfo.getHome();
        }

        if (summaryAgainst != null) {
          // read historyInfo.against.summary.xf
          summaryAgainstSummaryXf = summaryAgainst.getXf();
          // read historyInfo.against.summary.lose
          loseAgainstSummaryLose = summaryAgainst.getLose();
          // read historyInfo.against.summary.win
          winAgainstSummaryWin = summaryAgainst.getWin();
          // read historyInfo.against.summary.df
          matchAgainstSummaryDf = summaryAgainst.getDf();
          // read historyInfo.against.summary.all
          allAgainstSummaryAll = summaryAgainst.getAll();
        }

        // Strings are resolved from each view's own resources. xf and df both take the match
        // string, lose and win take their own strings, and only the win and summary texts get no
        // two-space suffix.
        summaryAgainstSummaryXfSummaryTextResourcesGetStringMatchMatch = summaryAgainstSummaryXf + summaryText.getResources().getString(R.string.match);
        java.lang.String loseAgainstSummaryLoseLoseTextResourcesGetStringLose = loseAgainstSummaryLose + loseText.getResources().getString(R.string.lose);
        winAgainstSummaryWinWinResourcesGetStringWinWin = winAgainstSummaryWin + winText.getResources().getString(R.string.win);
        java.lang.String matchAgainstSummaryDfMatchTextResourcesGetStringMatchMatch = matchAgainstSummaryDf + matchText.getResources().getString(R.string.match);
        // The recent text puts the count in the middle: with all = 10 it reads the recently
        // string, then 10, then the match string, then two spaces.
        java.lang.String recentAgainstSummaryAllRecentlyTextResourcesGetStringRecentlyRecent = recentText.getResources().getString(R.string.recently) + allAgainstSummaryAll;
        loseTextValue = loseAgainstSummaryLoseLoseTextResourcesGetStringLose + "  ";
        matchTextValue = matchAgainstSummaryDfMatchTextResourcesGetStringMatchMatch + "  ";
        java.lang.String matchAgainstRecentlyTextResourcesGetStringRecentlyRecent = recentAgainstSummaryAllRecentlyTextResourcesGetStringRecentlyRecent + recentText.getResources().getString(R.string.match);
        recentTextValue = matchAgainstRecentlyTextResourcesGetStringRecentlyRecent + "  ";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All six views are written only when bit 0x1 or 0x2 was pending; a null home name clears
      // homeNameText.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameText, homeMatchNameText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.recentText, recentTextValue);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.winText, winAgainstSummaryWinWinResourcesGetStringWinWin);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.loseText, loseTextValue);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.matchText, matchTextValue);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryAgainstSummaryXfSummaryTextResourcesGetStringMatchMatch);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: historyInfo
      0x2L: invalidate all
    flag mapping end*/
}
