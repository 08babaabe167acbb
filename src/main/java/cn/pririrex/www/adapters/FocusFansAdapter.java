/*
 * Base recycler adapter for lists of users. It inflates a data-binding layout chosen by the
 * subclass and makes each row open that user's profile sheet. This onBindViewHolder only installs
 * the click handler; subclasses call it and then fill the binding themselves. The users list is
 * the caller's object, and addUsers grows it in place.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;

import java.util.List;

public abstract class FocusFansAdapter extends RecyclerView.Adapter {
    List<FocusFansInfo.UserInfo> users;

    public abstract int getLayoutId();

    public FocusFansAdapter(List<FocusFansInfo.UserInfo> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position is captured at bind time, so a click uses whichever user was at that index when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), CircleOtherSheetActivity.class);
                // Opening one's own profile leads to the own sheet instead
                if (LoginManager.getInstance().isLoggedIn() && users.get(position).getUid().equals(CircleUtils.getUid())) {
                    intent = new Intent(holder.itemView.getContext(), CircleMySheetActivity.class);
                }
                // Both sheets receive the same extras, uid and nickName.
                intent.putExtra("uid", users.get(position).getUid());
                intent.putExtra("nickName", users.get(position).getNickname());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        // The binding is kept in the holder so subclasses can cast it to their generated binding
        // class.
        FocusFansViewHolder holder = new FocusFansViewHolder(binding.getRoot(), binding);
        return holder;
    }

    public void addUsers(List<FocusFansInfo.UserInfo> user) {
        users.addAll(user);
        notifyDataSetChanged();
    }

    protected class FocusFansViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public FocusFansViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public FocusFansInfo.UserInfo getLastUser() {
        // Needs a non-empty list; with zero users the index is -1 and get throws.
        return users.get(users.size() - 1);
    }

}
