/*
 * Binds a MatchDetailBbLiveInfo and two ints, period and overtime, to a live score layout. It
 * shows each team name behind a string-resource prefix, four values per side taken from the score
 * lists, and the period and overtime numbers, whose views appear only when the value is positive.
 * Each setter stores its value, sets its own dirty bit (0x1 for period, 0x2 for info, 0x4 for
 * overtime) and requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears
 * the flags, recomputes only the groups whose mask matches, and writes only those views; the
 * overtime label depends on both period and overtime.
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

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

import java.util.List;

public class MatchDetailBbLiveScoresBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scoreStat1, 14);
        sViewsWithIds.put(R.id.scoreStat2, 15);
        sViewsWithIds.put(R.id.scoreStat3, 16);
        sViewsWithIds.put(R.id.scoreStat4, 17);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView overtimeLabel;
    private final TextView homeScore2;
    private final TextView homeScore3;
    private final TextView homeScore4;
    private final TextView periodValue;
    private final TextView guestName;
    private final TextView guestScore1;
    private final TextView guestScore2;
    private final TextView guestScore3;
    private final TextView guestScore4;
    private final TextView overtimeValue;
    private final TextView homeName;
    private final TextView homeScore1;

    public final TextView scoreStat1;
    public final LinearLayout scoreStat2;
    public final LinearLayout scoreStat3;
    public final LinearLayout scoreStat4;

    // variables
    private int period;
    private MatchDetailBbLiveInfo info;
    private int overtime;
    /**
     * Every mask in executeBindings combines one or more setter bits with 0x8, so a full rebind
     * refreshes every group.
     */
    private long mDirtyFlags = -1L;

    public MatchDetailBbLiveScoresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 18 slots are the root at 0, the bound views at 1 to 13, and the id-only views from
        // sViewsWithIds at 14 to 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overtimeLabel = (TextView) bindings[1];
        this.overtimeLabel.setTag(null);
        this.homeScore2 = (TextView) bindings[10];
        this.homeScore2.setTag(null);
        this.homeScore3 = (TextView) bindings[11];
        this.homeScore3.setTag(null);
        this.homeScore4 = (TextView) bindings[12];
        this.homeScore4.setTag(null);
        this.periodValue = (TextView) bindings[13];
        this.periodValue.setTag(null);
        this.guestName = (TextView) bindings[2];
        this.guestName.setTag(null);
        this.guestScore1 = (TextView) bindings[3];
        this.guestScore1.setTag(null);
        this.guestScore2 = (TextView) bindings[4];
        this.guestScore2.setTag(null);
        this.guestScore3 = (TextView) bindings[5];
        this.guestScore3.setTag(null);
        this.guestScore4 = (TextView) bindings[6];
        this.guestScore4.setTag(null);
        this.overtimeValue = (TextView) bindings[7];
        this.overtimeValue.setTag(null);
        this.homeName = (TextView) bindings[8];
        this.homeName.setTag(null);
        this.homeScore1 = (TextView) bindings[9];
        this.homeScore1.setTag(null);
        this.scoreStat1 = (TextView) bindings[14];
        this.scoreStat2 = (LinearLayout) bindings[15];
        this.scoreStat3 = (LinearLayout) bindings[16];
        this.scoreStat4 = (LinearLayout) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public static MatchDetailBbLiveScoresBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/match_detail_bb_live_scores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLiveScoresBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 17 and 21 take an Integer that is unboxed to an int, and id 41 takes the info
            // object; any other id returns false.
            case 17:
                setOvertime((Integer) variable);
                break;
            case 21:
                setPeriod(((Integer) variable).intValue());
                break;
            case 41:
                setInfo((MatchDetailBbLiveInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass refreshes the period view and the overtime label but
     * leaves the names and scores alone.
     */
    public void setPeriod(int period) {
        this.period = period;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2, so the next pass rebuilds the names and the eight score texts.
     */
    public void setInfo(MatchDetailBbLiveInfo info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x4, so the next pass refreshes the overtime value and the overtime label.
     */
    public void setOvertime(int overtime) {
        this.overtime = overtime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock so that a setter running during binding
        // gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int period = this.period;
        List<Integer> homeScores = null;
        MatchDetailBbLiveInfo info = this.info;
        boolean periodPositive = false;
        int overtime = this.overtime;
        String periodText;
        int periodVisibility;
        // The mask 0x9 matches a period change or a full rebind. A period of 0 gives the text "0"
        // with GONE, and a period of 3 gives "3" with VISIBLE.
        if ((dirtyFlags & 0x9L) != 0L) {
            periodPositive = period > 0;
            periodText = String.valueOf(period);
            // Bits 0x10 and 0x20 only record, in the local copy of the flags, which branch
            // periodPositive took; they never reach mDirtyFlags.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (periodPositive) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            periodVisibility = periodPositive ? View.VISIBLE : View.GONE;
        } else {
            periodText = null;
            // This placeholder is never applied, because the period view is written only under the
            // same 0x9 mask.
            periodVisibility = 0;
        }
        String guestNameText;
        String homeScore3Text;
        String homeScore1Text;
        String guestScore4Text;
        String guestScore3Text;
        String guestScore2Text;
        String guestScore1Text;
        String homeScore2Text;
        String homeNameText;
        String homeScore4Text;
        // The mask 0xa matches an info change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0L) {
            String guest;
            String home;
            MatchDetailBbLiveInfo.ScoreEntity score;
            // A null info or score leaves both lists null, so all eight score texts become "0".
            if (info != null) {
                score = info.getScore();
                home = info.getHome();
                guest = info.getGuest();
            } else {
                guest = null;
                home = null;
                score = null;
            }
            List<Integer> guestScores;
            if (score != null) {
                homeScores = score.getHome();
                guestScores = score.getGuest();
            } else {
                guestScores = null;
            }
            // Each name text is R.string.home2 or R.string.away2 followed by the team name.
            homeNameText = this.homeName.getResources().getString(R.string.home2) + home;
            guestNameText = this.guestName.getResources().getString(R.string.away2) + guest;
            Integer homeThird;
            Integer homeFirst;
            Integer homeFourth;
            Integer homeSecond;
            // A non-null list must hold at least four entries, because reading index 3 from a
            // shorter list throws an IndexOutOfBoundsException.
            if (homeScores != null) {
                homeSecond = homeScores.get(1);
                homeFourth = homeScores.get(3);
                homeFirst = homeScores.get(0);
                homeThird = homeScores.get(2);
            } else {
                homeThird = null;
                homeFirst = null;
                homeFourth = null;
                homeSecond = null;
            }
            Integer guestSecond;
            Integer guestThird;
            Integer guestFirst;
            Integer guestFourth;
            if (guestScores != null) {
                guestSecond = guestScores.get(1);
                guestThird = guestScores.get(2);
                guestFirst = guestScores.get(0);
                guestFourth = guestScores.get(3);
            } else {
                guestFourth = null;
                guestFirst = null;
                guestThird = null;
                guestSecond = null;
            }
            // safeUnbox turns a null element into 0, so a null entry shows "0" instead of
            // throwing.
            int homeSecondValue = DynamicUtil.safeUnbox(homeSecond);
            int homeFourthValue = DynamicUtil.safeUnbox(homeFourth);
            int homeFirstValue = DynamicUtil.safeUnbox(homeFirst);
            int homeThirdValue = DynamicUtil.safeUnbox(homeThird);
            int guestSecondValue = DynamicUtil.safeUnbox(guestSecond);
            int guestThirdValue = DynamicUtil.safeUnbox(guestThird);
            int guestFirstValue = DynamicUtil.safeUnbox(guestFirst);
            int guestFourthValue = DynamicUtil.safeUnbox(guestFourth);
            homeScore2Text = String.valueOf(homeSecondValue);
            homeScore4Text = String.valueOf(homeFourthValue);
            homeScore1Text = String.valueOf(homeFirstValue);
            homeScore3Text = String.valueOf(homeThirdValue);
            guestScore2Text = String.valueOf(guestSecondValue);
            guestScore3Text = String.valueOf(guestThirdValue);
            guestScore1Text = String.valueOf(guestFirstValue);
            guestScore4Text = String.valueOf(guestFourthValue);
        } else {
            homeScore2Text = null;
            guestNameText = null;
            homeNameText = null;
            homeScore4Text = null;
            homeScore3Text = null;
            homeScore1Text = null;
            guestScore4Text = null;
            guestScore3Text = null;
            guestScore2Text = null;
            guestScore1Text = null;
        }
        boolean overtimePositive;
        int overtimeVisibility;
        String overtimeText;
        // The mask 0xd matches a change to period or overtime, or a full rebind; the label needs
        // overtimePositive in all of these cases, while the overtime text and visibility use the
        // narrower 0xc.
        if ((dirtyFlags & 0xdL) != 0L) {
            overtimePositive = overtime > 0;
            if ((dirtyFlags & 0xcL) != 0L) {
                if (overtimePositive) {
                    // As with the period markers, bits 0x100 to 0x800 exist only in the local
                    // copy; 0x800 is set exactly when overtime is positive.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (overtimePositive) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                overtimeVisibility = overtimePositive ? View.VISIBLE : View.GONE;
            } else {
                // This placeholder is never applied, because the overtime view is written only
                // under the 0xc mask.
                overtimeVisibility = 0;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                overtimeText = String.valueOf(overtime);
            } else {
                overtimeText = null;
            }
        } else {
            overtimeText = null;
            overtimePositive = false;
            overtimeVisibility = 0;
        }
        // periodPositive was computed above only under 0x9, so it would still be false when only
        // overtime changed; this reads the stored period again. For example, if period 2 was set
        // earlier and setOvertime(1) runs alone, the earlier block is skipped, 0x800 is set,
        // periodPositive becomes true and the label becomes VISIBLE.
        if ((dirtyFlags & 0x800L) != 0L) {
            periodPositive = period > 0;
            if ((dirtyFlags & 0x9L) != 0L) {
                if (periodPositive) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the overtime label is shown only when both the overtime and the period are positive
        int overtimeLabelVisibility;
        if ((dirtyFlags & 0xdL) != 0L) {
            // Forcing periodPositive to false when overtime is not positive turns it into the
            // joint condition; with overtime 0 and period 3 the label is GONE.
            if (!overtimePositive) {
                periodPositive = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (periodPositive) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            overtimeLabelVisibility = periodPositive ? View.VISIBLE : View.GONE;
        } else {
            overtimeLabelVisibility = 0;
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            this.overtimeLabel.setVisibility(overtimeLabelVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.homeScore2, homeScore2Text);
            TextViewBindingAdapter.setText(this.homeScore3, homeScore3Text);
            TextViewBindingAdapter.setText(this.homeScore4, homeScore4Text);
            TextViewBindingAdapter.setText(this.guestName, guestNameText);
            TextViewBindingAdapter.setText(this.guestScore1, guestScore1Text);
            TextViewBindingAdapter.setText(this.guestScore2, guestScore2Text);
            TextViewBindingAdapter.setText(this.guestScore3, guestScore3Text);
            TextViewBindingAdapter.setText(this.guestScore4, guestScore4Text);
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
            TextViewBindingAdapter.setText(this.homeScore1, homeScore1Text);
        }
        // The period view's visibility and text are written together under the same mask that
        // computed them.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.periodValue.setVisibility(periodVisibility);
            TextViewBindingAdapter.setText(this.periodValue, periodText);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.overtimeValue.setVisibility(overtimeVisibility);
            TextViewBindingAdapter.setText(this.overtimeValue, overtimeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask, so this one bit refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered with the base class.
        return false;
    }
}
