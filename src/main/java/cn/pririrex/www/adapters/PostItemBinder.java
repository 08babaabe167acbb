/*
 * Maps a lottery plan post to one of several view types and fills the matching holder. getPostType
 * derives the type from which lottery section of the post is set. createViewHolder inflates the
 * view stub for that type inside a shared post layout and wraps it in a holder. bindPost
 * recomputes the type and sends the post to one of three bind helpers. A holder passed to bindPost
 * must have been created for the type the same post yields, since each branch casts to its holder
 * class.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.BaseBindingHolder;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.ViewStubSend3dForListBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

public class PostItemBinder {
    /**
     * Sets the post on the outer layout, and both the digit data and the post on the stub binding;
     * used for ssq and dlt posts alike.
     */
    private void bindDigit(DigitHolder holder, int position, CircleBasePostItemInfo.Digit zx, CircleBasePostItemInfo postItemInfo) {
        holder.getBinding().setPlan(postItemInfo);
        holder.getDigitBinding().setDigit(zx);
        holder.getDigitBinding().setInfo(postItemInfo);
    }

    /**
     * Fills a zx stub with the post, the zx data, its bonus and a title, which bindPost takes from
     * the game's red result.
     */
    private void bindZx(Digit3ZxHolder holder, int position, CircleBasePostItemInfo.Digit3.Zx zx, String title, CircleBasePostItemInfo postItemInfo) {
        holder.getBinding().setPlan(postItemInfo);
        holder.getZxBinding().setItem(postItemInfo);
        holder.getZxBinding().setBonus(zx.getBonus());
        holder.getZxBinding().setZxItem(zx);
        holder.getZxBinding().setTitle(title);
    }

    /**
     * zhBinding is read directly, as Digit3ZhHolder has no getter and an enclosing class may use a
     * nested class's private field; the post's issue becomes the subtitle.
     */
    private void bindZh(Digit3ZhHolder holder, int position, CircleBasePostItemInfo.Digit3.ZH zh, String title, CircleBasePostItemInfo postItemInfo) {
        holder.getBinding().setPlan(postItemInfo);
        holder.zhBinding.setZhItem(zh);
        holder.zhBinding.setSubtitle(postItemInfo.getDigitIssue());
        holder.zhBinding.setBonus(zh.getBonus());
        holder.zhBinding.setTitle(title);
    }

    // view types: 3 ssq, 10 dlt, 4/5/6 pl3 (z6, z3, zx), 7/8/9 fc3d (z6, z3, zx)
    public int getPostType(CircleBasePostItemInfo post) {
        // Checks run in a fixed order, ssq, dlt, fc3d, then pl3, and within each 3D game z3 before
        // z6 before zx, so a post with several sections takes the first match and one with none
        // gives -1. Example: an fc3d section with only z6 set yields 7.
        if (post.getSsq() != null) {
            return 3;
        } else if (post.getDlt() != null) {
            return 10;
        } else if (post.getFc3d() != null) {
            if (post.getFc3d().getZ3() != null) {
                return 8;
            } else if (post.getFc3d().getZ6() != null) {
                return 7;
            } else {
                return 9;
            }
        } else if (post.getPl3() != null) {
            if (post.getPl3().getZ3() != null) {
                return 5;
            } else if (post.getPl3().getZ6() != null) {
                return 4;
            } else {
                return 6;
            }
        }
        return -1;
    }

    public RecyclerView.ViewHolder createViewHolder(CirclePostItemLayoutBinding binding, int viewType) {
        switch (viewType) {
            // ssq and dlt share one stub and the DigitHolder class.
            case 10:
            case 3:
                if (!binding.shareSsqDltPlanStub.isInflated()) {
                    ViewstubSsqForListBinding shareSsqPlanBinding = DataBindingUtil.bind(binding.shareSsqDltPlanStub.getViewStub().inflate());
                    return new DigitHolder(binding.getRoot(), binding, shareSsqPlanBinding);
                }
                break;
            // The z3 and z6 types of both 3D games share the 3D stub and Digit3ZhHolder.
            case 5:
            case 4:
            case 8:
            case 7:
                if (!binding.share3DPlanStub.isInflated()) {
                    ViewStubSend3dForListBinding viewStubSend3dForListBinding = DataBindingUtil.bind(binding.share3DPlanStub.getViewStub().inflate());
                    return new Digit3ZhHolder(binding.getRoot(), binding, viewStubSend3dForListBinding);
                }
                break;
            // The zx types of both 3D games use their own stub and Digit3ZxHolder.
            case 6:
            case 9:
                if (!binding.share3DZxPlanStub.isInflated()) {
                    Viewstub3dForListZxBinding viewstub3dForListZxBinding = DataBindingUtil.bind(binding.share3DZxPlanStub.getViewStub().inflate());
                    return new Digit3ZxHolder(binding.getRoot(), binding, viewstub3dForListZxBinding);
                }
                break;

        }
        // An unknown type, -1 included, or a stub already inflated in this binding leaves no
        // holder to return, so each call needs a freshly inflated binding.
        return null;
    }

    public void bindPost(RecyclerView.ViewHolder holder, int p, CircleBasePostItemInfo postItemInfo) {
        // Types 3 and 10 bind a digit section, 4, 5, 7 and 8 a ZH section, and 6 and 9 a zx
        // section, each 3D branch passing its game's red result as the title; -1 binds nothing.
        switch (getPostType(postItemInfo)) {
            case 3:
                CircleBasePostItemInfo.Digit ssq = postItemInfo.getSsq();
                bindDigit((DigitHolder) holder, p, ssq, postItemInfo);
                break;
            case 10:
                CircleBasePostItemInfo.Digit dlt = postItemInfo.getDlt();
                bindDigit((DigitHolder) holder, p, dlt, postItemInfo);
                break;
            case 4:
                CircleBasePostItemInfo.Digit3.ZH pl6 = postItemInfo.getPl3().getZ6();
                bindZh((Digit3ZhHolder) holder, p, pl6, postItemInfo.getPl3().getRedResult(), postItemInfo);
                break;
            case 5:
                CircleBasePostItemInfo.Digit3.ZH pl3 = postItemInfo.getPl3().getZ3();
                bindZh((Digit3ZhHolder) holder, p, pl3, postItemInfo.getPl3().getRedResult(), postItemInfo);
                break;
            case 6:
                CircleBasePostItemInfo.Digit3.Zx pl3Zx = postItemInfo.getPl3().getZx();
                bindZx((Digit3ZxHolder) holder, p, pl3Zx, postItemInfo.getPl3().getRedResult(), postItemInfo);
                break;
            case 7:
                CircleBasePostItemInfo.Digit3.ZH fcZ6 = postItemInfo.getFc3d().getZ6();
                bindZh((Digit3ZhHolder) holder, p, fcZ6, postItemInfo.getFc3d().getRedResult(), postItemInfo);
                break;
            case 8:
                CircleBasePostItemInfo.Digit3.ZH fcZh3 = postItemInfo.getFc3d().getZ3();
                bindZh((Digit3ZhHolder) holder, p, fcZh3, postItemInfo.getFc3d().getRedResult(), postItemInfo);
                break;
            case 9:
                CircleBasePostItemInfo.Digit3.Zx zx = postItemInfo.getFc3d().getZx();
                bindZx((Digit3ZxHolder) holder, p, zx, postItemInfo.getFc3d().getRedResult(), postItemInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Holder for ssq and dlt rows, pairing the outer post binding with the inflated digit stub
     * binding.
     */
    private class DigitHolder extends BaseBindingHolder {
        private ViewstubSsqForListBinding digitBinding;

        public DigitHolder(View v, CirclePostItemLayoutBinding binding, ViewstubSsqForListBinding digitBinding) {
            super(v, binding);
            this.binding = binding;
            this.digitBinding = digitBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ViewstubSsqForListBinding getDigitBinding() {
            return digitBinding;
        }
    }

    /**
     * Holder for zx rows of both 3D games, pairing the outer post binding with the zx stub
     * binding.
     */
    private class Digit3ZxHolder extends BaseBindingHolder {
        private Viewstub3dForListZxBinding zxBinding;

        public Digit3ZxHolder(View v, CirclePostItemLayoutBinding binding, Viewstub3dForListZxBinding zxBinding) {
            super(v, binding);
            this.binding = binding;
            this.zxBinding = zxBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public Viewstub3dForListZxBinding getZxBinding() {
            return zxBinding;
        }
    }

    /**
     * Holder for z3 and z6 rows of both 3D games; bindZh reaches its stub binding through the
     * private field.
     */
    private class Digit3ZhHolder extends BaseBindingHolder {
        private ViewStubSend3dForListBinding zhBinding;

        public Digit3ZhHolder(View v, CirclePostItemLayoutBinding binding, ViewStubSend3dForListBinding zhBinding) {
            super(v, binding);
            this.binding = binding;
            this.zhBinding = zhBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
