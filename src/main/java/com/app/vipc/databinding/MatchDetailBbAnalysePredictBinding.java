/*
 * Binds a MatchDetailBbAnalyseInfo to a RelativeLayout, putting its stars value into a RatingBar
 * and its strategy string into a text view. Calling setAnalyseInfo, or setVariable with id 1,
 * marks bit 0x1 dirty and requests a rebind. executeBindings reads and clears the flags under the
 * lock and writes both views whenever bit 0x1 or the invalidate-all bit 0x2 was set.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbAnalysePredictBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewIds =
      new android.util.SparseIntArray();

  static {
    // Slots 3 and 4 hold the views found by id. predictValue2 takes slot 3 (id header) and
    // predictValue1 takes slot 4 (id confidence); executeBindings writes neither.
    sViewIds.put(R.id.header, 3);
    sViewIds.put(R.id.confidence, 4);
  }

  // views
  public final android.widget.TextView predictValue1;
  public final android.widget.TextView predictValue2;
  private final android.widget.RelativeLayout root;
  public final android.widget.RatingBar ratingBar;
  public final android.widget.TextView strategyText;
  // variables
  private cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo;

  public static MatchDetailBbAnalysePredictBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/match_detail_bb_analyse_predict_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MatchDetailBbAnalysePredictBinding(bindingComponent, view);
  }

  // Property setters
  public void setAnalyseInfo(cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo) {
    // Stores the reference, sets bit 0x1 under the lock, notifies property 1 and then requests a
    // rebind.
    this.analyseInfo = analyseInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public MatchDetailBbAnalysePredictBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewIds);
    this.predictValue1 = (android.widget.TextView) bindings[4];
    this.predictValue2 = (android.widget.TextView) bindings[3];
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.ratingBar = (android.widget.RatingBar) bindings[2];
    this.ratingBar.setTag(null);
    this.strategyText = (android.widget.TextView) bindings[1];
    this.strategyText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass writes both views even before an info is set.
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
      if (1 == variableId) {
          // Accepts only id 1; any other id returns false and leaves state unchanged, while a
          // value of the wrong type throws ClassCastException.
          setAnalyseInfo((cn.pririrex.www.entities.MatchDetailBbAnalyseInfo) variable);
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
    // Flags are copied and cleared together under the lock, so a setter racing this pass triggers
    // a fresh one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float starsRatingValue = 0f;
    java.lang.String strategyValue = null;
    cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo = this.analyseInfo;

    // A null info binds a rating of 0 and a null strategy, which clears both views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (analyseInfo != null) {
          // read analyseInfo.stars
          starsRatingValue = analyseInfo.getStars();
          // read analyseInfo.strategy
          strategyValue = analyseInfo.getStrategy();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, starsRatingValue);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.strategyText, strategyValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: analyseInfo
      0x2L: invalidate all
    flag mapping end*/
}
