/*
 * Renders navigation entries in an adapter view in one of two layouts picked by pageType: 1
 * selects a website layout with its own button, and 0 selects a games layout. Each row loads its
 * favicon with Glide. Tapping a row opens a detail screen for the entry's channel. In the website
 * layout, the button instead opens a web view with the entry's platform parameter.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.WebsiteItemBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class NavigationAdapter extends BaseAdapter {
    private List<NavigationInfo> navigations;

    private int pageType;

    public NavigationAdapter(int pageType, List<NavigationInfo> navigations) {
        this.navigations = navigations;
        this.pageType = pageType;
    }

    @Override
    public int getCount() {
        return navigations.size();
    }

    @Override
    public Object getItem(int position) {
        return navigations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view stores its binding as the tag so recycled views skip inflation. The cast
        // below relies on pageType staying the same as when the view was inflated.
        if (convertView == null) {
            ViewDataBinding binding;
            if (pageType == 1) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_websites, parent, false);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_games, parent, false);
            }
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        NavigationInfo info = navigations.get(position);
        // The favicon path is expanded to a full URL before loading.
        String img = AppUtils.getFullImageUrl(info.getFavicon());
        if (pageType == 1) {
            WebsiteItemBinding websiteItemBinding = (WebsiteItemBinding) convertView.getTag();
            websiteItemBinding.setNavigationInfo(info);
            websiteItemBinding.setPosition(position);
            // Glide shows the placeholder drawable until the image arrives.
            Glide.with(parent.getContext()).load(img)
                    .placeholder(R.drawable.icon_place_holder).into(websiteItemBinding.icon);
            websiteItemBinding.websiteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_params", navigations.get(position).getPlatform().getMb());
                    // An empty mb value shows a network-error toast instead of opening the web
                    // view.
                    if (navigations.get(position).getPlatform().getMb().length() == 0) {
                        cn.trinea.android.common.util.ToastUtils.show(parent.getContext(), parent.getContext().getString(R.string.networkError));
                    } else {
                        parent.getContext().startActivity(new Intent(parent.getContext(), BrowserWebviewActivity.class).putExtras(bundle));
                    }
                }
            });
            // Applies the bound values immediately rather than on the next frame.
            websiteItemBinding.executePendingBindings();
            convertView = websiteItemBinding.getRoot();
        } else if (pageType == 0) {
            ItemGamesBinding gamesBinding = (ItemGamesBinding) convertView.getTag();
            gamesBinding.setNavigationInfo(info);
            Glide.with(parent.getContext()).load(img)
                    .placeholder(R.drawable.icon_place_holder).into(gamesBinding.icon);
            gamesBinding.executePendingBindings();
            convertView = gamesBinding.getRoot();
        }

        // The listener is reset on every call, so a recycled view opens the entry now at this
        // position. page_index passes pageType on to the detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DetailMainActivity.class);
                intent.putExtra("channel_id", navigations.get(position).get_id());
                intent.putExtra("page_index", pageType);
                view.getContext().startActivity(intent);
            }
        });

        return convertView;
    }
}
