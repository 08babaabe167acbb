/*
 * Pairs one game with its article list and has no setters, so it is filled reflectively;
 * DigitLotteryInfo dereferences both fields without null checks.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class DigitLotteryExtractItemInfo{
  private LotteryItemInfo game;
  private List<LotteryArticlesInfo> articles;

  public List<LotteryArticlesInfo> getArticles() {
    return articles;
  }

  public LotteryItemInfo getGame() {
    return game;
  }
}
