package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page whose rows are all image items. The row-type list pos is built again from the list
 * by each getRecommendInfos (getTotalSize too), so it follows the pages added to the list.
 */
public class NumberLotteryListInfo extends MainFragmentBaseInfo {
    private List<RecommendInfo> list = new ArrayList<>();
    /**
     * Kept as a string that starts at "0" rather than null.
     */
    private String residue = "0";

    public List<RecommendInfo> getList() {
        return this.list;
    }

    @Override // cn.pririrex.www.entities.MainFragmentBaseInfo
    public List<RecommendInfo> getRecommendInfos() {
        this.pos.clear();
        for (RecommendInfo recommendInfo : this.list) {
            this.pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
        }
        return this.list;
    }

    public String getResidue() {
        return this.residue;
    }

    @Override // cn.pririrex.www.entities.MainFragmentBaseInfo
    public int getTotalSize() {
        return getRecommendInfos().size();
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }
}
