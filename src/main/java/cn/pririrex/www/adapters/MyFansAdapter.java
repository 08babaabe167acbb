/*
 * Shows fans in the item_my_fans layout and can mark the first totalCount rows as followed. Row
 * clicks come from the base class; this class fills the binding.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MyFansBinding;

import java.util.List;

public class MyFansAdapter extends FocusFansAdapter {
    private boolean showFollowState = false;
    private int totalCount;

    public MyFansAdapter(List<FocusFansInfo.UserInfo> users) {
        super(users);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyFansBinding binding = (MyFansBinding) ((FocusFansViewHolder) holder).getBinding();
        binding.setUser(users.get(position));
        // When enabled, rows before totalCount show as following and later rows do not; for
        // example, totalCount 3 marks positions 0 to 2. When disabled, the following flag is not
        // set at all.
        if (isShowFollowState()) {
            if (position < getTotalCount()) {
                binding.setFollowing(true);
            } else
                binding.setFollowing(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_fans;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setShowFollowState(boolean showFollowState) {
        this.showFollowState = showFollowState;
    }

    public boolean isShowFollowState() {
        return showFollowState;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
