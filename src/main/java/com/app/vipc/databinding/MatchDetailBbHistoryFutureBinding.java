/*
 * Binds a MatchDetailBbHistoryInfo to a LinearLayout that shows the home and guest names of its
 * match. Calling setHistoryInfo, or setVariable with id 20, marks bit 0x1 dirty and requests a
 * rebind, and the constructor sets the invalidate-all bit 0x2. executeBindings copies and clears
 * those flags under the lock, walks historyInfo.match and writes both name views. The header and
 * the two future rows are located by id and exposed publicly, but executeBindings never writes
 * them.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbHistoryFutureBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewIds =
      new android.util.SparseIntArray();

  static {
    // These three ids take slots 3 to 5, after the tagged root and the two name views in slots 0
    // to 2; this is why mapBindings is asked for 6 slots.
    sViewIds.put(R.id.header, 3);
    sViewIds.put(R.id.futureGuest, 4);
    sViewIds.put(R.id.futureHome, 5);
  }

  // views
  public final android.widget.LinearLayout futureGuestRoot;
  public final android.widget.LinearLayout futureHomeRoot;
  public final android.widget.TextView headerText;
  private final android.widget.LinearLayout root;
  private final android.widget.TextView guestNameText;
  private final android.widget.TextView homeNameText;
  // variables
  private cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo;

  public static MatchDetailBbHistoryFutureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/match_detail_bb_history_future_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MatchDetailBbHistoryFutureBinding(bindingComponent, view);
  }

  // Property setters
  public void setHistoryInfo(cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo) {
    // Notifies property 20, the same id setVariable matches, then requests a rebind; the views
    // change only when executeBindings runs.
    this.historyInfo = historyInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  public MatchDetailBbHistoryFutureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
    this.futureGuestRoot = (android.widget.LinearLayout) bindings[4];
    this.futureHomeRoot = (android.widget.LinearLayout) bindings[5];
    this.headerText = (android.widget.TextView) bindings[3];
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.guestNameText = (android.widget.TextView) bindings[1];
    this.guestNameText.setTag(null);
    this.homeNameText = (android.widget.TextView) bindings[2];
    this.homeNameText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass clears or fills both names even with no info set.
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
      // Only id 20 is handled; other ids return false and change nothing, while a value of the
      // wrong type throws ClassCastException.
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
    // Copying and clearing the flags under the lock keeps a concurrent setter's bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String homeMatchNameText = null;
    java.lang.String guestMatchGuest = null;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo historyInfo = this.historyInfo;
    cn.pririrex.www.entities.MatchDetailBbHistoryInfo.MatchEntity matchHistoryInfo = null;

    // A null info or a null match leaves both names null, which clears the two text views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (historyInfo != null) {
          // read historyInfo.match
          matchHistoryInfo = historyInfo.getMatch();
        }

        if (matchHistoryInfo != null) {
          // read historyInfo.match.home
          homeMatchNameText = matchHistoryInfo.getHome();
          // read historyInfo.match.guest
          guestMatchGuest = matchHistoryInfo.getGuest();
        }
    }
    // Both names are written only when bit 0x1 or 0x2 was pending; otherwise the views keep their
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.guestNameText, guestMatchGuest);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameText, homeMatchNameText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: historyInfo
      0x2L: invalidate all
    flag mapping end*/
}
