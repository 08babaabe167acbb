/*
 * Base for message lists. setupContent sets the layout, creates a RecyclerViewLoadingManager with
 * this fragment as its ListLoader, builds the auth parameters and requests the first page. Loaded
 * data arrives as a MessageInfo object through jsonToList(Object, int), which keeps it so
 * getFirstPageDataSize can report its list size.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * Base message fragment
 */
public abstract class MessageBaseFragment extends BaseFragment implements RecyclerViewLoadingManager.ListLoader {
    public enum MessageType
    {
        ARTICLE_REPLY,CIRCLE_REPLY,ARTICLE_MY,CIRCLE_MY,EMPTY
    }

    protected MessageInfo messageInfo;
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected abstract int getLayoutId();
    protected ArrayMap<String,String> infoMap;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        recyclerView=(UltimateRecyclerView)findViewById(R.id.RecyclerView);
        loadingManager=new RecyclerViewLoadingManager(this,recyclerView,getActivity());
        infoMap= CircleUtils.buildAuthMap();
        getFirstPageData(true);
    }

    protected abstract Enum getMessageType();

    /**
     * Zero until the first MessageInfo has been received.
     */
    @Override
    public int getFirstPageDataSize() {
        return messageInfo!=null?messageInfo.getList().size():0;
    }

    @Override
    public List jsonToList(Object data, int flag) {
        messageInfo= (MessageInfo) data;
        return messageInfo.getList();
    }
    /**
     * The string form yields null, because this loader takes parsed objects rather than raw JSON.
     */
    @Override
    public List jsonToList(String json, int flag)
    {
        return null;
    }

    public abstract void setChannel(int channel);



}
