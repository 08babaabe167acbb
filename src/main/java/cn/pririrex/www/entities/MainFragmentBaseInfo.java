/*
 * Gives main-list data classes a shared row-type list plus recommend and banner lists. Subclasses
 * fill pos while building recommendInfos and report its size through getTotalSize.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MainFragmentBaseInfo {
  /**
   * transient keeps this list out of Java serialization and out of Gson's default parsing, so
   * parsed data never replaces it.
   */
  protected transient List<MainFragmentAdapter.ItemType> pos = new ArrayList<>();

  protected List<RecommendInfo> recommendInfos;
  protected List<BannerInfo> banners;

  public List<BannerInfo> getBanners() {
    return banners;
  }

  public abstract List<RecommendInfo> getRecommendInfos();

  public void setRecommendInfos(List<RecommendInfo> recommendInfos) {
    this.recommendInfos = recommendInfos;
  }

  public List<MainFragmentAdapter.ItemType> getPos() {
    return pos;
  }
  public abstract int getTotalSize();

}
