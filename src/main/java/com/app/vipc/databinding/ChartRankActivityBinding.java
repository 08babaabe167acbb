/*
 * Binds a ranking screen's header to six variables: a title string, header, weekly and expanded
 * flags, a rank entry and an info entry. Each setter stores its value, sets one bit in mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears those bits and works out only the
 * texts and visibilities whose inputs changed. It writes them to the header views and the three
 * included data-unit bindings, then runs those child bindings. Bit 0x40 marks a full refresh from
 * invalidateAll, so every masked branch runs once after construction.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.utils.ImageBindings;
import cn.pririrex.www.utils.RankFormatter;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ChartRankActivityBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen binding slots in all. Slot 3, the content layout, includes the data-unit layout
        // three times, filling slots 5, 6 and 7, which become rankUnit, titleUnit and rateUnit.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                3, new String[]{"chart_data_unit", "chart_data_unit", "chart_data_unit"},
                new int[]{5, 6, 7},
                new int[]{R.layout.chart_data_unit, R.layout.chart_data_unit, R.layout.chart_data_unit});
        // Views found only by id, not by binding tag, get slots 8 to 12, and the constructor reads
        // them without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.radioGroupLeft, 9);
        sViewsWithIds.put(R.id.radioGroupRight, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.introduce, 12);
    }

    // views
    public final TextView rankLabel;
    public final CircleImageView avatarView;
    public final ImageView introduceImage;
    private final RelativeLayout headerLayout;
    private final ChartDataUnitBinding rankUnit;
    private final ChartDataUnitBinding titleUnit;
    private final ChartDataUnitBinding rateUnit;
    private final TextView comboText;
    private final LinearLayout contentLayout;
    public final RadioGroup rangeGroup;
    public final RadioButton leftButton;
    public final RadioButton rightButton;
    public final UltimateRecyclerView recyclerView;
    // variables
    private String title;
    private boolean showHeader;
    private boolean weekly;
    private CircleNewChartBaseInfo.InfoEntity.RankEntity rank;
    private CircleNewChartBaseInfo.InfoEntity info;
    private boolean expanded;
    // dirty bits: one per variable, 0x40 requests a full rebind
    private long mDirtyFlags = -1L;

    public ChartRankActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree once and returns the views and included bindings
        // by slot index, sized 13 to match the include table.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        rankLabel = (TextView) bindings[4];
        // Clearing the layout's binding tag frees the view's tag for other use, and each tagged
        // view below gets the same treatment.
        rankLabel.setTag(null);
        avatarView = (CircleImageView) bindings[1];
        avatarView.setTag(null);
        introduceImage = (ImageView) bindings[12];
        headerLayout = (RelativeLayout) bindings[0];
        headerLayout.setTag(null);
        comboText = (TextView) bindings[2];
        comboText.setTag(null);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag(null);
        rankUnit = (ChartDataUnitBinding) bindings[5];
        // setContainedBinding ties each included binding to this one, so they are driven through
        // executeBindingsOn and invalidateAll below.
        setContainedBinding(rankUnit);
        titleUnit = (ChartDataUnitBinding) bindings[6];
        setContainedBinding(titleUnit);
        rateUnit = (ChartDataUnitBinding) bindings[7];
        setContainedBinding(rateUnit);
        rangeGroup = (RadioGroup) bindings[8];
        leftButton = (RadioButton) bindings[9];
        rightButton = (RadioButton) bindings[10];
        recyclerView = (UltimateRecyclerView) bindings[11];
        setRootTag(root);
        // Marks everything dirty and schedules the first full binding pass.
        invalidateAll();
    }

    public static ChartRankActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/chart_rank_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChartRankActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the same lock the setters use, so a setter that
        // runs during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String rankUnitTitle = null;
        String emptyHintText = null;
        String rateLabel = null;
        String rankViewFormatted = null;
        String rankDisplayFormatRate = null;
        String rankTitle = null;
        String infoAvatar = null;
        String infoComboString = null;
        String infoMonthRankText = null;
        String infoWeekRankText = null;
        String intrinsicText = null;
        int infoCombo = 0;
        int rankLabelVisibility = 0;
        int comboTextVisibility = 0;
        boolean comboVisible = false;
        boolean rateUnitBottomLine = false;

        // Each variable is read once into a local so the whole pass uses one consistent set of
        // values.
        String titleValue = this.title;
        boolean showHeaderValue = this.showHeader;
        boolean weeklyValue = this.weekly;
        CircleNewChartBaseInfo.InfoEntity.RankEntity rankValue = this.rank;
        CircleNewChartBaseInfo.InfoEntity infoValue = this.info;
        boolean expandedValue = this.expanded;
        // Mask 0x42 is showHeader's bit plus the full-rebind bit; this pattern of variable bits OR
        // 0x40 repeats for every mask below.
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (showHeaderValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // The header label shows when showHeader is true and is GONE otherwise.
            rankLabelVisibility = showHeaderValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // 0x80 means month text is needed and 0x100 week text. They gate the month and week
            // lookups further down, so only the chosen side is read from info.
            if ((dirtyFlags & 0x54L) != 0) {
                if (weeklyValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (weeklyValue) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                // Both the rank unit's title and the empty-list hint pick their weekly or monthly
                // literal from the same flag.
                rankUnitTitle = weeklyValue ? "本周排名" : "本月排名";
                emptyHintText = weeklyValue ? "本周还没有高手上榜哦" : "本月还没有高手上榜哦";
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // Depends on both weekly and title, hence mask 0x45 covering title, weekly and
                // full rebind.
                rateLabel = RankFormatter.getRateLabel(weeklyValue, titleValue);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                int rankCount;
                CircleNewChartBaseInfo.DisplayEntity rankDisplay;
                // A null rank yields ranking 0 and rate 0.0, so the rank unit shows "0" rather
                // than staying blank.
                if (rankValue != null) {
                    rankDisplay = rankValue.getDisplay();
                    rankCount = rankValue.getRanking();
                } else {
                    rankCount = 0;
                    rankDisplay = null;
                }
                double rankDisplayRate = rankDisplay != null ? rankDisplay.getRate() : 0.0;
                rankViewFormatted = String.valueOf(rankCount);
                rankDisplayFormatRate = RankFormatter.formatRate(rankDisplayRate);
            }
            // Recomputed when the title or the rank changes (mask 0x49), outside the rank-only
            // block because it also reads the title.
            rankTitle = RankFormatter.formatRankValue(titleValue, rankValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null info gives no avatar URL and a combo of 0. With combo 5 the label becomes "5"
            // followed by the literal suffix.
            if (infoValue != null) {
                infoAvatar = infoValue.getAvatar();
                infoCombo = infoValue.getCombo();
            } else {
                infoCombo = 0;
                infoAvatar = null;
            }
            infoComboString = infoCombo + "连红";
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                // 0x4000 records expanded true and later lets the combo count be read; 0x2000
                // records false.
                if (expandedValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // The rate unit's bottom line is drawn only while collapsed: expanded true gives
            // false, expanded false gives true.
            rateUnitBottomLine = (dirtyFlags & 0x60L) != 0 ? !expandedValue : false;
        }
        // Mask 0x4180 combines the month (0x80), week (0x100) and expanded (0x4000) choices made
        // above, and each lookup below runs only for its own bit.
        if ((dirtyFlags & 0x4180L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                CircleNewChartBaseInfo.InfoEntity.RankEntity infoMonthRank =
                        infoValue != null ? infoValue.getMonthRank() : null;
                CircleNewChartBaseInfo.DisplayEntity infoMonthRankDisplay =
                        infoMonthRank != null ? infoMonthRank.getDisplay() : null;
                // Walks info, its month rank and that rank's display entry, each possibly null,
                // and prefixes the description with the month literal.
                infoMonthRankText = "月" + (infoMonthRankDisplay != null ? infoMonthRankDisplay.getDesc() : null);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                CircleNewChartBaseInfo.InfoEntity.RankEntity infoWeekRank =
                        infoValue != null ? infoValue.getWeekRank() : null;
                CircleNewChartBaseInfo.DisplayEntity infoWeekRankDisplay =
                        infoWeekRank != null ? infoWeekRank.getDisplay() : null;
                infoWeekRankText = "周" + (infoWeekRankDisplay != null ? infoWeekRankDisplay.getDesc() : null);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // With info present, the combo is read again from it. For example, expanded true
                // with combo 3 makes comboVisible true.
                comboVisible = (infoValue != null ? infoValue.getCombo() : infoCombo) > 0;
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The rate unit's title is the week text when weekly, else the month text, and it is
            // rerun when weekly or info changes.
            intrinsicText = weeklyValue ? infoWeekRankText : infoMonthRankText;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Collapsed hides the combo text whatever the count.
            if (!expandedValue) {
                comboVisible = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (comboVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: expanded true with combo 0 gives GONE, and expanded true with combo 2 gives
            // VISIBLE.
            comboTextVisibility = comboVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // From here on each view is written only when its mask is dirty, so untouched views
            // keep their previous content.
            TextViewBindingAdapter.setText(this.rankLabel, emptyHintText);
            this.rankUnit.setTitle(rankUnitTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.rankLabel.setVisibility(rankLabelVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ImageBindings.loadAvatar(this.avatarView, infoAvatar);
            TextViewBindingAdapter.setText(this.comboText, infoComboString);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.comboText.setVisibility(comboTextVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The ranking count and formatted rate go to the rank and rate units whenever rank
            // changes or a full rebind runs.
            this.rankUnit.setValue(rankViewFormatted);
            this.rateUnit.setValue(rankDisplayFormatRate);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full rebind touches these two bottom lines, always turning them off; the rate
            // unit's line follows expanded instead.
            this.rankUnit.setNeedBottomLine(false);
            this.titleUnit.setNeedBottomLine(false);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.titleUnit.setValue(rankTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.titleUnit.setTitle(rateLabel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.rateUnit.setTitle(intrinsicText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.rateUnit.setNeedBottomLine(rateUnitBottomLine);
        }
        // Child bindings run last, after this pass has handed them their new titles and values.
        executeBindingsOn(rankUnit);
        executeBindingsOn(titleUnit);
        executeBindingsOn(rateUnit);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only the full-rebind bit, which every
            // mask includes.
            mDirtyFlags = 0x40L;
        }
        // Included units are invalidated too, so a full refresh also redraws their own content.
        rankUnit.invalidateAll();
        titleUnit.invalidateAll();
        rateUnit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three included units still has dirty bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rankUnit.hasPendingBindings()) {
            return true;
        }
        if (titleUnit.hasPendingBindings()) {
            return true;
        }
        if (rateUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change arrives here and
        // none triggers a rebind.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids to setters and returns false for an unknown id. Boolean values must be
        // non-null, since unboxing a null throws NullPointerException.
        boolean variableSet = true;
        if (variableId == 6) {
            setTitle((String) variable);
        } else if (variableId == 31) {
            setShowHeader((Boolean) variable);
        } else if (variableId == 38) {
            setExpanded((Boolean) variable);
        } else if (variableId == 39) {
            setWeekly((Boolean) variable);
        } else if (variableId == 59) {
            setRank((CircleNewChartBaseInfo.InfoEntity.RankEntity) variable);
        } else if (variableId == 84) {
            setInfo((CircleNewChartBaseInfo.InfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify property listeners with the same id setVariable uses, then schedule a rebind.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setWeekly(boolean weekly) {
        // Weekly's bit 0x4 feeds masks 0x44, 0x45 and 0x54. For example, setWeekly(true) sets 0x4,
        // so the next pass picks the week titles, sets derived bit 0x100, reads the week display
        // text from info and puts it on the rate unit.
        this.weekly = weekly;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setRank(CircleNewChartBaseInfo.InfoEntity.RankEntity rank) {
        this.rank = rank;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setInfo(CircleNewChartBaseInfo.InfoEntity info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
}
