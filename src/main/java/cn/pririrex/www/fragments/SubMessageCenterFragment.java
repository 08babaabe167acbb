/*
 * A message-centre tab whose channel id, set through setChannel, chooses which reply list it
 * loads: 0 for replies from others, 1 for the user's own replies. That value is returned as the
 * layout id and drives getMessageType and both request builders. The first page loads through the
 * base class's loading manager, and an empty first page swaps in an empty-state adapter.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostAdapter2;
import cn.pririrex.www.adapters.MessageAdapter;
import cn.pririrex.www.entities.MessageInfo;

import data.VipcApiFactory;

import java.util.List;

import retrofit2.Call;

/**
 * 消息中心子页的fragment
 *
 */
public class SubMessageCenterFragment extends MessageBaseFragment {

    private int channelId;

    @Override
    public BaseRecyclerAdapter generateAdapter(List items) {
        return new MessageAdapter(items, getMessageType());
    }

    @Override
    protected int getLayoutId() {
        // Returns the channel id, not a layout resource; a channel other than 0 or 1 yields a null
        // message type and null calls.
        return channelId;
    }

    @Override
    protected Enum getMessageType() {
        MessageType type = null;
        switch (getLayoutId()) {
            case 0:
                type = MessageType.ARTICLE_REPLY;
                break;
            case 1:
                type = MessageType.ARTICLE_MY;
                break;
        }
        return type;
    }

    @Override
    public void getFirstPageData(final boolean pref) {
        // No request is made until infoMap exists.
        if (infoMap != null) {
            getRetrofitFirstCall().enqueue(loadingManager.createResponseCallback(100));
        }
    }

    @Override
    public void getNextPageData(int page, int lastItemId) {

    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<MessageInfo> call = null;
        switch (getLayoutId()) {
            case 0:
                call = VipcApiFactory.getCommentProviders().getOtherReplyFirst(infoMap);
                break;
            case 1:
                call = VipcApiFactory.getCommentProviders().getMineReplyFirst(infoMap);
                break;
        }
        return call;
    }

    @Override
    public Call getRetrofitNextPageCall(int page, int lastItemId) {
        // lastItemId is used as a position in the adapter to fetch the last message's id, which
        // keys the next-page request.
        String _id = ((MessageAdapter) recyclerView.getAdapter()).getMessage(lastItemId).get_id();
        Call<MessageInfo> call = null;
        switch (getLayoutId()) {
            case 0:
                call = VipcApiFactory.getCommentProviders().getOtherReplyNext(_id, infoMap);
                break;
            case 1:
                call = VipcApiFactory.getCommentProviders().getMineReplyNext(_id, infoMap);
                break;
        }
        return call;
    }

    @Override
    public boolean needLoadMore() {
        // More pages are requested only while the last response reports a positive residue.
        return messageInfo != null && messageInfo.getResidue() > 0;
    }

    @Override
    public void onNextPageDataLoaded(List items) {
        ((MessageAdapter) recyclerView.getAdapter()).addMessages(items);
    }

    @Override
    public void setChannel(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public void showFirstPageNoDataView() {
        CirclePostAdapter2 adapter = new CirclePostAdapter2(null, CirclePostAdapter2.CirclePostViewType.MESSAGE_EMPTY);
        recyclerView.setAdapter(adapter);
    }
}
