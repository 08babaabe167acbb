/*
 * Shows one lottery result row: a prize text whose color and placeholder depend on whether a prize
 * is present, a bonus text prefixed with a plus sign, and the whole row either shown or hidden.
 * Each of the three setters owns a dirty bit (prize 1, hidden 2, bonus 4), and invalidateAll sets
 * bit 8, which every mask in executeBindings includes. executeBindings snapshots and clears the
 * flags under the lock, derives each output only when its own bit or bit 8 is set, and writes only
 * those views. Changing the bonus alone therefore leaves the prize text, its color and the row
 * visibility untouched.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LotteryResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView bonusView;
    public final TextView prizeView;
    private String bonus;
    private long dirtyFlags = -1;
    private boolean hidden;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private String prize;

    public LotteryResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views are mapped: the root at 0, an inner text view at 1, prizeView at 2 and
        // bonusView at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bonusView = (TextView) bindings[3];
        this.bonusView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.prizeView = (TextView) bindings[2];
        this.prizeView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static LotteryResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing layout tag throws before any binding is created.
        if (!"layout/item_lottery_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryResultBinding(bindingComponent, view);
    }

    public void setPrize(String prize2) {
        this.prize = prize2;
        synchronized (this) {
            // Bit 1 belongs to the prize; 61 is the id setVariable routes to this setter.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setHidden(boolean hidden2) {
        this.hidden = hidden2;
        synchronized (this) {
            // Bit 2 belongs to hidden and drives only the root's visibility.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setBonus(String bonus2) {
        this.bonus = bonus2;
        synchronized (this) {
            // Bit 4 belongs to the bonus and drives only bonusView.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean isPrizeEmpty;
        String bonusCopy;
        boolean hasBonus;
        int ColorFromResource;
        int visibility;
        String prizeCopy;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String prizeStr = this.prize;
        boolean isHidden = this.hidden;
        String bonusStr = this.bonus;
        String prizeStr2 = prizeStr;
        // Mask 9 means the prize changed (bit 1) or everything was invalidated (bit 8).
        if ((dirtyFlags2 & 9) != 0) {
            // Null and an empty string both count as empty, since null is given length 0.
            int length = prizeStr2 != null ? prizeStr2.length() : 0;
            if (length == 0) {
                isPrizeEmpty = true;
            } else {
                isPrizeEmpty = false;
            }
            if ((dirtyFlags2 & 9) != 0) {
                if (isPrizeEmpty) {
                    // These extra bits are set only on the local copy and never stored back, so
                    // they cannot cause another pass.
                    dirtyFlags2 |= 128 | 32;
                } else {
                    dirtyFlags2 |= 64 | 16;
                }
            }
            if (isPrizeEmpty) {
                // An empty prize is colored textRedTwo and any other prize textGrayThree; the
                // color is resolved through mboundView1's resources.
                ColorFromResource = getColorFromResource(this.mboundView1, R.color.textRedTwo);
            } else {
                ColorFromResource = getColorFromResource(this.mboundView1, R.color.textGrayThree);
            }
        } else {
            isPrizeEmpty = false;
            ColorFromResource = 0;
        }
        // Mask 10 is hidden (bit 2) or invalidate (bit 8).
        if ((dirtyFlags2 & 10) != 0) {
            if ((dirtyFlags2 & 10) != 0) {
                if (isHidden) {
                    dirtyFlags2 |= 512;
                } else {
                    dirtyFlags2 |= 256;
                }
            }
            if (isHidden) {
                // GONE removes the row from layout entirely, so a hidden row takes no space.
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because setVisibility is guarded by the same mask.
            visibility = 0;
        }
        if ((dirtyFlags2 & 12) != 0) {
            // A null bonus and an empty one both count as no bonus.
            boolean hasBonus2 = (bonusStr != null ? bonusStr.length() : 0) > 0;
            if ((dirtyFlags2 & 12) != 0) {
                if (hasBonus2) {
                    // Bit 2048 marks a non-empty bonus and is what lets bonusCopy be built below.
                    dirtyFlags2 |= 2048;
                } else {
                    dirtyFlags2 |= 1024;
                }
            }
            hasBonus = hasBonus2;
        } else {
            hasBonus = false;
        }
        if ((dirtyFlags2 & 9) != 0) {
            if (isPrizeEmpty) {
                // An empty prize is replaced by a fixed placeholder text, and a non-empty prize is
                // shown as it is.
                prizeCopy = "尚未开奖";
            } else {
                prizeCopy = prizeStr2;
            }
        } else {
            prizeCopy = null;
        }
        if ((dirtyFlags2 & 2048) != 0) {
            // Worked example: a bonus of "500" becomes "+500".
            bonusCopy = "+" + bonusStr;
        } else {
            bonusCopy = null;
        }
        // An empty bonus clears the text instead of showing "+"
        String bonusStatusStr = (dirtyFlags2 & 12) == 0 ? null : (hasBonus ? bonusCopy : "");
        if ((dirtyFlags2 & 12) != 0) {
            TextViewBindingAdapter.setText(this.bonusView, bonusStatusStr);
        }
        if ((dirtyFlags2 & 10) != 0) {
            // Visibility is applied to the root LinearLayout, so hiding removes the whole row.
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags2 & 9) != 0) {
            // Color and text are set in the same pass, so the placeholder always gets the
            // empty-prize color.
            this.prizeView.setTextColor(ColorFromResource);
            TextViewBindingAdapter.setText(this.prizeView, prizeCopy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone replaces pending bits, and because masks 9, 10 and 12 all include it,
            // the next pass recomputes everything.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean changed = true;
        switch (variableId) {
            case 2:
                setBonus((String) variable);
                break;
            case 33:
                // The value must be a non-null Boolean, because it is unboxed here.
                setHidden(((Boolean) variable).booleanValue());
                break;
            case 61:
                setPrize((String) variable);
                break;
            default:
                changed = false;
                break;
        }
        // True only for the three known ids (2, 33, 61).
        return changed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
