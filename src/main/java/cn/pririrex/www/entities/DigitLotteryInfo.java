/*
 * Turns a digit-lottery page's recommend, extract and panel lists into the flat row layout of the
 * main list. getRecommendInfos fills the inherited pos list with one item type per row and returns
 * the recommend entries. getHeaderInfos builds one header per extract game and then one per panel,
 * in the same order as the HEADER rows in pos. getRecommendInfos must run before getTotalSize,
 * which only counts pos.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class DigitLotteryInfo extends MainFragmentBaseInfo {
  private List<RecommendInfo> recommend = new ArrayList<>();
  private List<DigitLotteryExtractItemInfo> extract = new ArrayList<>();
  private List<CompetitionInfo.Panel> panel = new ArrayList<>();

  private List<MainFragmentHeaderInfo> headerInfos;

  /**
   * Needs headerInfos to exist already, and getHeaderInfos creates it first; on a fresh object,
   * any other caller would throw NullPointerException.
   */
  private MainFragmentHeaderInfo addHeaderInfo(String title) {
    MainFragmentHeaderInfo headerInfo = new MainFragmentHeaderInfo();
    headerInfo.setTitle(title);
    headerInfos.add(headerInfo);
    return headerInfo;
  }

  public List<DigitLotteryExtractItemInfo> getExtract() {
    return extract;
  }

  public List<MainFragmentHeaderInfo> getHeaderInfos() {
    // Rebuilt on every call, so repeated calls return fresh lists without duplicate headers.
    headerInfos = new ArrayList<>();
    for (DigitLotteryExtractItemInfo extractInfo : extract) {
      MainFragmentHeaderInfo headerInfo = addHeaderInfo(extractInfo.getGame().getName());
      headerInfo.setLeftImage(getIcon(extractInfo.getGame()));
      headerInfo.setRightImage(R.drawable.more);
      headerInfo.setId(extractInfo.getGame().get_id());
    }
    for (CompetitionInfo.Panel p : panel) {
      MainFragmentHeaderInfo headerInfo = addHeaderInfo(p.getTitle());
      headerInfo.setRightImage(R.drawable.more);
      headerInfo.setId(p.getQueryId());
    }
    return headerInfos;
  }

  /**
   * Maps the game id to a drawable; an id outside the five cases leaves res at 0.
   */
  protected int getIcon(LotteryItemInfo lotteryItemInfo) {
    int res = 0;
    switch (lotteryItemInfo.get_id()) {
      case "ssq":
        res = R.drawable.number_lottery_double_color_ball;
        break;
      case "dlt":
        res = R.drawable.number_lottery_happy;
        break;
      case "fc3d":
        res = R.drawable.number_lottery_3d;
        break;
      case "pl3":
        res = R.drawable.number_lottery_pailie3;
        break;
      case "other":
        res = R.drawable.number_lottery_others;
        break;
    }
    return res;
  }

  public List<CompetitionInfo.Panel> getPanel() {
    return panel;
  }

  public List<RecommendInfo> getRecommend() {
    return recommend;
  }

  @Override
  public int getTotalSize() {
    return pos.size();
  }


  @Override
  public List<RecommendInfo> getRecommendInfos() {
    // Runs once, because recommendInfos becomes the non-null recommend list and later calls skip
    // this block, so pos is not appended twice. E.g. 2 recommends, one extract game with 3
    // articles and one panel with 1 article give BANNER, IMAGE_ITEM×2, HEADER, TEXT_ITEM×3,
    // HEADER, PANEL, so getTotalSize returns 9.
    if (recommendInfos == null) {
      pos.add(MainFragmentAdapter.ItemType.BANNER);
      recommendInfos = recommend;
      for (int i = 0; i < recommendInfos.size(); i++) {
        pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
      }
      for (int i = 0; i < extract.size(); i++) {
        pos.add(MainFragmentAdapter.ItemType.HEADER);
        for (int j = 0; j < extract.get(i).getArticles().size(); j++) {
          pos.add(MainFragmentAdapter.ItemType.TEXT_ITEM);
        }
      }
      for (CompetitionInfo.Panel p : panel) {
        pos.add(MainFragmentAdapter.ItemType.HEADER);
        for (int i = 0; i < p.getArticles().size(); i++) {
          pos.add(MainFragmentAdapter.ItemType.PANEL);
        }
      }
    }
    return recommendInfos;
  }

}
