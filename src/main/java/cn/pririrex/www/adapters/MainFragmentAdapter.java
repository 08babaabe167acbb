/*
 * Base for feed adapters driven by one info object: the item count comes from its total size, the
 * type at each position from its position list, and image items are bound from its recommendation
 * list at construction and again on updateData.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.RecommendBinder;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

public abstract class MainFragmentAdapter<T extends MainFragmentBaseInfo> extends BaseRecyclerAdapter implements
        RecyclerViewLoadingManager.DataUpdatable {
    protected MainFragmentBaseInfo info;

    /**
     * bindImageItems can be overridden and runs here, before any subclass constructor body, so an
     * override must use only its argument and not subclass fields.
     */
    public MainFragmentAdapter(T info) {
        this.info = info;
        bindImageItems(info);
    }

    protected void bindImageItems(T info) {
        putBinder(ItemType.IMAGE_ITEM, new RecommendBinder(this, info.getRecommendInfos()));
    }

    @Override
    public boolean isMultiType() {
        return false;
    }

    @Override
    public int getItemCount() {
        return info.getTotalSize();
    }

    @Override
    public void updateData(Object t) {
        this.info = (MainFragmentBaseInfo) t;
        putBinder(ItemType.IMAGE_ITEM, new RecommendBinder(this, info.getRecommendInfos()));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Enum getItemType(int pos) {
        // The entry at pos must be an enum, and since getItemCount reports getTotalSize, the
        // position list needs at least that many entries.
        return (Enum) info.getPos().get(pos);
    }

    @Override
    public Enum getTypeByPosition(int viewType) {
        // Treats viewType as an ItemType ordinal, so reordering the constants changes which type,
        // and so which binder, a view type maps to.
        return ItemType.values()[viewType];
    }

    public enum ItemType {
        BANNER,
        HEADER,
        IMAGE_ITEM,
        TEXT_ITEM,
        MATCH_LIVE,
        PANEL,
        EXTRACT,
        RECOMMEND_HOT,
        RECOMMEND_SPORT_LIVE,
        RECOMMEND_LOTTERY_ENTRANCE,
        RECOMMEND_MORE
    }
}
