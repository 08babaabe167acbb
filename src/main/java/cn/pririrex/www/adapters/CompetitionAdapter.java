package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleBinder;
import cn.pririrex.www.binder.CompetitionHeaderAdapter;
import cn.pririrex.www.binder.ExpertHeaderBinder;
import cn.pririrex.www.binder.LiveMatchBinder;
import cn.pririrex.www.entities.CompetitionInfo;

/**
 * 赛事界面Adapter
 */
public class CompetitionAdapter extends MainFragmentAdapter<CompetitionInfo> {

    /**
     * 初始化Adapter
     *
     * @param data 设置数据的源
     */
    public CompetitionAdapter(CompetitionInfo data) {
        super(data);
        initSections(data);
    }


    private void initSections(CompetitionInfo data) {
        // 横幅取自父类保存的数据
        putBinder(ItemType.BANNER, new CompetitionHeaderAdapter(this, this.info.getBanners(), data));
        // The sections are registered in a fixed order: banner, live match, panel, then header.
        // The banner section reads this.info rather than the argument.
        putBinder(ItemType.MATCH_LIVE, new LiveMatchBinder(this, data.getMatch()));
        putBinder(ItemType.PANEL, new ArticleBinder(this, data.getPanel()));
        putBinder(ItemType.HEADER, new ExpertHeaderBinder(this, data.getHeaderInfos()));
    }

    @Override
    public void updateData(Object data) {
        // The superclass update runs first so anything it keeps from the new data is in place
        // before the sections are rebuilt.
        super.updateData(data);
        initSections((CompetitionInfo) data);
    }
}
