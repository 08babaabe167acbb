/*
 * Adds the industry banner, expert header and extract sections to the image-item feed; updateData
 * lets the base class take the new info and rebind image items first, then rebinds these three
 * sections from the same object.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleBinder;
import cn.pririrex.www.binder.ExpertHeaderBinder;
import cn.pririrex.www.binder.IndustryHeaderBinder;
import cn.pririrex.www.entities.MainIndustryInfo;

public class MainIndustryAdapter extends MainFragmentAdapter<MainIndustryInfo> {

    public MainIndustryAdapter(MainIndustryInfo info) {
        super(info);
        bindSections(info);
    }

    private void bindSections(MainIndustryInfo info) {
        // this.info and the info argument are the same object here, since super stored it just
        // before.
        putBinder(ItemType.BANNER, new IndustryHeaderBinder(this, this.info.getBanners()));
        putBinder(ItemType.HEADER, new ExpertHeaderBinder(this, info.getHeaderInfos()));
        putBinder(ItemType.EXTRACT, new ArticleBinder(this, info.getExtract()));
    }

    @Override
    public void updateData(Object t) {
        super.updateData(t);
        bindSections((MainIndustryInfo) t);
    }

}
