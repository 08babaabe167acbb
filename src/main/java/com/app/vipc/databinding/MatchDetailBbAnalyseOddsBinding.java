/*
 * Binds a MatchDetailBbAnalyseInfo to a LinearLayout of text views that show odds lists and a
 * signed rf value. Calling setAnalyseInfo, or setVariable with id 1, marks bit 0x1 dirty and
 * requests a rebind; the constructor does the same with the invalidate-all bit 0x2.
 * executeBindings then copies and clears the dirty bits under the lock, reads rf, dxf and the four
 * odds lists, works out the rf text and its color, and writes every bound view in one pass. header
 * is located by id and is not written here.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbAnalyseOddsBinding extends ViewDataBinding {

  /**
   * No included layouts are used, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots for views found by id rather than by a binding tag; header gets
   * slot 21, the last of the 22 slots.
   */
  private static final android.util.SparseIntArray sViewIds =
      new android.util.SparseIntArray();

  static {
    sViewIds.put(R.id.header, 21);
  }

  // views
  private final android.widget.LinearLayout root;
  /**
   * Public and found by id; executeBindings never writes it, unlike the private views below.
   */
  public final android.widget.TextView header;
  private final android.widget.TextView spreadLabel1;
  private final android.widget.TextView spreadValue1;
  private final android.widget.TextView spreadValue10;
  private final android.widget.TextView spreadValue11;
  private final android.widget.TextView spreadValue12;
  private final android.widget.TextView spreadValue2;
  private final android.widget.TextView spreadValue3;
  private final android.widget.TextView spreadValue4;
  private final android.widget.TextView spreadValue5;
  private final android.widget.TextView spreadValue6;
  private final android.widget.TextView spreadValue7;
  private final android.widget.TextView spreadValue8;
  private final android.widget.TextView spreadValue9;
  private final android.widget.TextView spreadResult;
  private final android.widget.TextView totalValue1;
  private final android.widget.TextView totalValue2;
  private final android.widget.TextView totalValue3;
  private final android.widget.TextView totalValue4;
  private final android.widget.TextView totalValue5;
  private final android.widget.TextView totalValue6;
  // variables
  private cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo;

  /**
   * Throws a RuntimeException when the view's tag is not this layout's tag string, so a binding is
   * never built over some other layout.
   */
  public static MatchDetailBbAnalyseOddsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/match_detail_bb_analyse_odds_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MatchDetailBbAnalyseOddsBinding(bindingComponent, view);
  }

  // Property setters
  public void setAnalyseInfo(cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo) {
    // Stores the reference, then sets bit 0x1 under the same lock executeBindings uses to read and
    // clear the flags, notifies property 1 and schedules a rebind; the views change only when
    // executeBindings runs.
    this.analyseInfo = analyseInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public MatchDetailBbAnalyseOddsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slots 0 to 20 come from the tagged views and slot 21 from sViewIds; each tag is cleared once
    // its view is captured.
    Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewIds);
    this.header = (android.widget.TextView) bindings[21];
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.spreadLabel1 = (android.widget.TextView) bindings[1];
    this.spreadLabel1.setTag(null);
    this.spreadValue1 = (android.widget.TextView) bindings[10];
    this.spreadValue1.setTag(null);
    this.spreadValue10 = (android.widget.TextView) bindings[11];
    this.spreadValue10.setTag(null);
    this.spreadValue11 = (android.widget.TextView) bindings[12];
    this.spreadValue11.setTag(null);
    this.spreadValue12 = (android.widget.TextView) bindings[13];
    this.spreadValue12.setTag(null);
    this.spreadValue2 = (android.widget.TextView) bindings[14];
    this.spreadValue2.setTag(null);
    this.spreadValue3 = (android.widget.TextView) bindings[15];
    this.spreadValue3.setTag(null);
    this.spreadValue4 = (android.widget.TextView) bindings[16];
    this.spreadValue4.setTag(null);
    this.spreadValue5 = (android.widget.TextView) bindings[17];
    this.spreadValue5.setTag(null);
    this.spreadValue6 = (android.widget.TextView) bindings[18];
    this.spreadValue6.setTag(null);
    this.spreadValue7 = (android.widget.TextView) bindings[19];
    this.spreadValue7.setTag(null);
    this.spreadValue8 = (android.widget.TextView) bindings[2];
    this.spreadValue8.setTag(null);
    this.spreadValue9 = (android.widget.TextView) bindings[20];
    this.spreadValue9.setTag(null);
    this.spreadResult = (android.widget.TextView) bindings[3];
    this.spreadResult.setTag(null);
    this.totalValue1 = (android.widget.TextView) bindings[4];
    this.totalValue1.setTag(null);
    this.totalValue2 = (android.widget.TextView) bindings[5];
    this.totalValue2.setTag(null);
    this.totalValue3 = (android.widget.TextView) bindings[6];
    this.totalValue3.setTag(null);
    this.totalValue4 = (android.widget.TextView) bindings[7];
    this.totalValue4.setTag(null);
    this.totalValue5 = (android.widget.TextView) bindings[8];
    this.totalValue5.setTag(null);
    this.totalValue6 = (android.widget.TextView) bindings[9];
    this.totalValue6.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass writes every view even before any info is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so it drops other pending bits; 0x2 alone passes the
        // 0x3 test in executeBindings and rewrites every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until a pass clears the flags, and true again after any setter or
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 1 is accepted, the same id setAnalyseInfo notifies. A value of the wrong type
      // throws ClassCastException at the cast, and any other id returns false without touching
      // state.
      if (1 == variableId) {
          setAnalyseInfo((cn.pririrex.www.entities.MatchDetailBbAnalyseInfo) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 observed fields, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are copied and cleared under the lock, a setter that runs during this pass
    // sets fresh bits and requests another pass; its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyseInfo = this.analyseInfo;
    java.lang.String dxfRequest = null;
    double rfValue = 0.0;
    boolean rfPositive = false;
    int spreadResultTextColor = 0;
    java.lang.String oddsDxf0 = null;
    java.lang.String oddsDxf1 = null;
    java.lang.String oddsSf0 = null;
    java.lang.String oddsSf1 = null;
    java.lang.String oddsRfsf0 = null;
    java.lang.String oddsRfsf1 = null;
    java.lang.String oddsSfc0 = null;
    java.lang.String oddsSfc1 = null;
    java.lang.String oddsSfc2 = null;
    java.lang.String oddsSfc3 = null;
    java.lang.String oddsSfc4 = null;
    java.lang.String oddsSfc5 = null;
    java.lang.String oddsSfc6 = null;
    java.lang.String oddsSfc7 = null;
    java.lang.String oddsSfc8 = null;
    java.lang.String oddsSfc9 = null;
    java.lang.String oddsSfc10 = null;
    java.lang.String oddsSfc11 = null;

    // Either bit of 0x3 (new info or invalidate all) recomputes every value. A null info leaves rf
    // at 0.0 and all strings null.
    if ((dirtyFlags & 0x3L) != 0) {
        cn.pririrex.www.entities.MatchDetailBbAnalyseInfo.OddsEntity oddsEntity = null;

        if (analyseInfo != null) {
          // read analyseInfo.rf
          rfValue = analyseInfo.getRf();
          // read analyseInfo.dxf
          dxfRequest = analyseInfo.getDxf();
          // read analyseInfo.odds
          oddsEntity = analyseInfo.getOdds();
        }

        // read analyseInfo.rf > 0
        rfPositive = (rfValue) > (0);
        // The branch bits 0x8/0x20 or 0x4/0x10 record which side of rf > 0 was taken, so the text
        // step below tests the flags instead of rfPositive. Exactly one pair is set on each pass
        // that passes the 0x3 test.
        if((dirtyFlags & 0x3L) != 0) {
          if(rfPositive) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x4L;
          }
        }

      java.util.List<java.lang.String> oddsDxf = null;
      java.util.List<java.lang.String> oddsSf = null;
      java.util.List<java.lang.String> oddsRfsf = null;
      java.util.List<java.lang.String> oddsSfc = null;
      if (oddsEntity != null) {
        // read analyseInfo.odds.dxf
        oddsDxf = oddsEntity.getDxf();
        // read analyseInfo.odds.sf
        oddsSf = oddsEntity.getSf();
        // read analyseInfo.odds.rfsf
        oddsRfsf = oddsEntity.getRfsf();
        // read analyseInfo.odds.sfc
        oddsSfc = oddsEntity.getSfc();
      }

      // read analyseInfo.rf > 0 ? @color/NewRedTheme : @color/BgGreen2
      spreadResultTextColor = rfPositive ? getColorFromResource(spreadResult, R.color.NewRedTheme) : getColorFromResource(spreadResult, R.color.BgGreen2);

        // When present, each of dxf, sf and rfsf needs at least two entries, or List.get throws
        // IndexOutOfBoundsException. A null list leaves both of its values null.
        if (oddsDxf != null) {
          // read analyseInfo.odds.dxf[0]
          oddsDxf0 = oddsDxf.get(0);
          // read analyseInfo.odds.dxf[1]
          oddsDxf1 = oddsDxf.get(1);
        }

        if (oddsSf != null) {
          // read analyseInfo.odds.sf[0]
          oddsSf0 = oddsSf.get(0);
          // read analyseInfo.odds.sf[1]
          oddsSf1 = oddsSf.get(1);
        }

        if (oddsRfsf != null) {
          // read analyseInfo.odds.rfsf[0]
          oddsRfsf0 = oddsRfsf.get(0);
          // read analyseInfo.odds.rfsf[1]
          oddsRfsf1 = oddsRfsf.get(1);
        }

      // When present, sfc needs at least twelve entries (indices 0 to 11). The order of these
      // reads does not change the result.
      if (oddsSfc != null) {
        oddsSfc1 = oddsSfc.get(1);
        oddsSfc8 = oddsSfc.get(8);
        oddsSfc6 = oddsSfc.get(6);
        oddsSfc4 = oddsSfc.get(4);
        oddsSfc11 = oddsSfc.get(11);
        oddsSfc2 = oddsSfc.get(2);
        oddsSfc0 = oddsSfc.get(0);
        oddsSfc9 = oddsSfc.get(9);
        oddsSfc7 = oddsSfc.get(7);
        oddsSfc5 = oddsSfc.get(5);
        oddsSfc10 = oddsSfc.get(10);
        oddsSfc3 = oddsSfc.get(3);
      }
    }

    java.lang.String rfText = null;
    java.lang.String spreadResultText = null;
    // rfText is String.valueOf(rf). With rf 3.5 and bit 0x8 set, the text becomes "+3.5";
    // otherwise it stays null until the next step.
    if ((dirtyFlags & 0xcL) != 0) {
      rfText = java.lang.String.valueOf(rfValue);
      // a positive rf is shown with a leading plus sign
      spreadResultText = (dirtyFlags & 0x8L) != 0 ? ("+" + rfText) : null;
    }
    // For rf at or below zero the plain text is used, so -2.0 shows "-2.0" and a null info shows
    // "0.0". Without 0x3 the text is reset to null, but no view is written in that case.
    if ((dirtyFlags & 0x3L) != 0) {
      if (!rfPositive) {
        spreadResultText = rfText;
      }
    } else {
      spreadResultText = null;
    }

    // Views are paired with list entries by position, not by field name. spreadLabel1 gets sf[1]
    // and spreadValue8 gets sf[0]. spreadValue1, 10, 11, 12, 2, 3, 4 and 5 get sfc[4] to sfc[11]
    // in that order. spreadValue6 gets the dxf string, and spreadValue7 and spreadValue9 get
    // dxf[0] and dxf[1].
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadLabel1, oddsSf1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue1, oddsSfc4);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue10, oddsSfc5);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue11, oddsSfc6);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue12, oddsSfc7);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue2, oddsSfc8);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue3, oddsSfc9);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue4, oddsSfc10);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue5, oddsSfc11);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue6, dxfRequest);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue7, oddsDxf0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue8, oddsSf0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadValue9, oddsDxf1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.spreadResult, spreadResultText);
      // Positive rf is drawn in the NewRedTheme color; zero or negative rf is drawn in BgGreen2.
      // Both colors are read from resources through spreadResult.
      this.spreadResult.setTextColor(spreadResultTextColor);
      // totalValue1 and totalValue2 take rfsf[1] and rfsf[0], in reverse order, and totalValue3 to
      // totalValue6 take sfc[0] to sfc[3].
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue1, oddsRfsf1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue2, oddsRfsf0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue3, oddsSfc0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue4, oddsSfc1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue5, oddsSfc2);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue6, oddsSfc3);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: analyseInfo
      0x2L: invalidate all
      0x4L, 0x10L: analyseInfo.rf <= 0
      0x8L, 0x20L: analyseInfo.rf > 0
    flag mapping end*/
}
