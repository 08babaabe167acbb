/*
 * Builds the main-list rows for a page made of recommend entries, panel lists and extract panels.
 * Any panel with no articles is skipped both in the headers and in the rows, which keeps the two
 * aligned. getRecommendInfos fills pos and builds a combined list: recommend entries first, then
 * one RecommendInfo copied from each panel article. Extract articles get EXTRACT rows but are not
 * copied into that list.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class MainIndustryInfo extends CompetitionInfo {
  private List<Panel> extract = new ArrayList<>();


  public List<Panel> getExtract() {
    return extract;
  }

  @Override
  public List<MainFragmentHeaderInfo> getHeaderInfos() {
    // Headers follow the HEADER order in pos: non-empty panels first, then non-empty extract
    // panels.
    headerInfos = new ArrayList<>();
    for (Panel p : panel) {
      if (p.getArticles().size() > 0) {
        MainFragmentHeaderInfo headerInfo = addHeaderInfo(p.getTitle());
        headerInfo.setRightImage(R.drawable.more);
        headerInfo.setId(p.getQueryId());

      }
    }
    for (Panel p : extract) {
      if (p.getArticles().size() > 0) {
        MainFragmentHeaderInfo headerInfo = addHeaderInfo(p.getTitle());
        headerInfo.setRightImage(R.drawable.more);
        headerInfo.setId(p.getQueryId());
      }
    }
    return headerInfos;
  }

  @Override
  public List<RecommendInfo> getRecommendInfos() {
    // E.g. 1 recommend, panel A with 2 articles, empty panel B and extract C with 1 article give
    // BANNER, IMAGE_ITEM, HEADER, IMAGE_ITEM×2, HEADER, EXTRACT in pos, and 3 entries in
    // recommendInfos.
    if (recommendInfos == null) {
      // A new list, so the panel articles appended below leave recommend itself unchanged.
      recommendInfos = new ArrayList<>();
      recommendInfos.addAll(recommend);
      pos.add(MainFragmentAdapter.ItemType.BANNER);
      for (int i = 0; i < recommendInfos.size(); i++) {
        pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
      }
      for (Panel p : panel) {
        if (p.getArticles().size() > 0) {
          pos.add(MainFragmentAdapter.ItemType.HEADER);
          for (int i = 0; i < p.getArticles().size(); i++) {
            pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
            // Copies id, part, thumbnail, comment count, submit time, introduction and title from
            // the article, so each panel row has a matching entry after the recommend entries.
            RecommendInfo info = new RecommendInfo();
            Panel.Articles article = p.getArticles().get(i);
            info.set_id(article.get_id());
            info.setPart(article.getPart());
            info.setThumbnail(article.getThumbnail());
            info.setCommentCount(article.getCommentCount());
            info.setSubmitTime(article.getSubmitTime());
            info.setIntroduction(article.getIntroduction());
            info.setTitle(article.getTitle());
            recommendInfos.add(info);
          }
        }
      }
      for (Panel p : extract) {
        if (p.getArticles().size() > 0) {
          pos.add(MainFragmentAdapter.ItemType.HEADER);
          for (int i = 0; i < p.getArticles().size(); i++) {
            pos.add(MainFragmentAdapter.ItemType.EXTRACT);
          }
        }
      }
    }
    return recommendInfos;
  }
}
