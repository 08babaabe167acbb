/*
 * Reuses the follow list adapter with its own item layout and adds a button per row that follows
 * or unfollows the shown user. The click sends a focus or unFocus request based on the user's
 * current flag. The request runs on the io scheduler and its reply is handled on the Android main
 * thread. On an "ok" status the flag flips and the whole list is redrawn.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MyAttentionBinding;

import java.util.List;

import data.VipcApiFactory;

import rx.schedulers.Schedulers;

public class MyAttentionAdapter extends FocusFansAdapter {
    public MyAttentionAdapter(List<FocusFansInfo.UserInfo> users) {
        super(users);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The holder's binding is cast to the type generated for this adapter's item layout, then
        // given the user for this position.
        MyAttentionBinding binding = (MyAttentionBinding) ((FocusFansAdapter.FocusFansViewHolder) holder).getBinding();
        final FocusFansInfo.UserInfo user = users.get(position);
        binding.setUser(user);
        // The listener is set again on every bind because holders are recycled; each listener
        // captures the user of its current position.
        binding.getRoot().findViewById(R.id.my_attention_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag means the user is not followed yet, so a follow request is sent;
                // false sends an unfollow.
                if (user.isUnfoucus()) {
                    // Subscribing on the io scheduler keeps the network call off the main thread,
                    // while observing on the main thread lets the reply touch the adapter.
                    VipcApiFactory.getCommunityProviders().focus(user.getUid())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new rx.Subscriber<CircleRequestInfo>() {
                                public void onResult(CircleRequestInfo response) {
                                    // Only an "ok" status changes state; any other status leaves
                                    // the flag and the view as they were.
                                    switch (response.getStatus()) {
                                        case "ok":
                                            user.setUnfoucus(false);
                                            MyAttentionAdapter.this.notifyDataSetChanged();
                                            break;
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failures are only printed, so the flag and the button stay
                                    // unchanged.
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(CircleRequestInfo response) {
                                    // Each emitted reply goes to onResult; onCompleted needs no
                                    // action.
                                    onResult(response);
                                }
                            });
                } else {
                    VipcApiFactory.getCommunityProviders().unFocus(user.getUid())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new rx.Subscriber<CircleRequestInfo>() {
                                public void onResult(CircleRequestInfo response) {
                                    switch (response.getStatus()) {
                                        case "ok":
                                            // A successful unfollow marks the user as not
                                            // followed, so the next click sends a follow request.
                                            user.setUnfoucus(true);
                                            MyAttentionAdapter.this.notifyDataSetChanged();
                                            break;
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(CircleRequestInfo response) {
                                    onResult(response);
                                }
                            });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_attention;
    }
}
