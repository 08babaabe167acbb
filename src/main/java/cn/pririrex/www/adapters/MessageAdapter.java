/*
 * Shows one kind of message list, chosen by the viewType given to the constructor. The constructor
 * registers one binder for that type, and the adapter reports that type for every row.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleMessageBinder;
import cn.pririrex.www.binder.MessageCenterBinder;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;

import java.util.List;

/**
 * 消息Adapter
 */
public class MessageAdapter extends BaseRecyclerAdapter {
    protected List<MessageItemInfo> messages;
    private Enum viewType;

    public MessageAdapter(List messages, Enum viewType) {
        this.viewType = viewType;
        this.messages = messages;
        // ARTICLE_MY and ARTICLE_REPLY use ArticleMessageBinder, while CIRCLE_MY and CIRCLE_REPLY
        // use MessageCenterBinder; any other value registers no binder. Each binder gets this list
        // and the type.
        if (viewType ==MessageBaseFragment.MessageType.ARTICLE_MY){
            putBinder(viewType, new ArticleMessageBinder(this, this.messages,this.viewType));
        }
        if (viewType ==MessageBaseFragment.MessageType.ARTICLE_REPLY){
            putBinder(viewType, new ArticleMessageBinder(this, this.messages,this.viewType));
        }
        if (viewType ==MessageBaseFragment.MessageType.CIRCLE_MY){
            putBinder(viewType, new MessageCenterBinder(this, this.messages,this.viewType));
        }
        if (viewType ==MessageBaseFragment.MessageType.CIRCLE_REPLY){
            putBinder(viewType, new MessageCenterBinder(this, this.messages,this.viewType));
        }

    }

    public void addMessages(List<MessageItemInfo> messages){
        // Appends to the list held here, which was also handed to the binder, then redraws all
        // rows.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }



    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getAdapterItemCount() {
        return messages.size();
    }

    @Override
    public Enum getItemType(int position) {
        // Every position returns the one type fixed at construction.
        return viewType;
    }

    @Override
    public Enum getTypeByPosition(int position) {
        return viewType;
    }

    public MessageItemInfo getMessage(int pos){
        return messages.get(pos);
    }

}
