package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleBinder;
import cn.pririrex.www.binder.ArticleListBinder;
import cn.pririrex.www.binder.GameHeaderBinder;
import cn.pririrex.www.binder.LotteryEntranceHeaderBinder;
import cn.pririrex.www.entities.DigitLotteryInfo;

/**
 * 数字彩界面Adapter: banner with the entrances, the recommended articles, then one header per
 * game with its articles and one header per panel with its articles.
 */
public class DigitLotteryAdapter extends MainFragmentAdapter<DigitLotteryInfo> {

    public DigitLotteryAdapter(DigitLotteryInfo info) {
        super(info);
        bindSections(info);
    }

    private void bindSections(DigitLotteryInfo info) {
        putBinder(ItemType.BANNER, new LotteryEntranceHeaderBinder(this, this.info.getBanners()));
        // Headers come in the order of the HEADER rows: every game first, then every panel.
        putBinder(ItemType.HEADER, new GameHeaderBinder(this, info.getHeaderInfos()));
        putBinder(ItemType.TEXT_ITEM, new ArticleListBinder(this, info.getExtract()));
        putBinder(ItemType.PANEL, new ArticleBinder(this, info.getPanel()));
    }

    @Override
    public void updateData(Object t) {
        super.updateData(t);
        bindSections((DigitLotteryInfo) t);
    }
}
