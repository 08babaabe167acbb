/*
 * Pairs one game with its list of CompetitionInfo.Panel.Articles, both stored and returned as
 * given.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LotterySkillInfo {
  private Game game;
  private List<CompetitionInfo.Panel.Articles> articles;

  public List<CompetitionInfo.Panel.Articles> getArticles() {
    return articles;
  }

  public Game getGame() {
    return game;
  }

  public void setArticles(List<CompetitionInfo.Panel.Articles> articles) {
    this.articles = articles;
  }

  public void setGame(Game game) {
    this.game = game;
  }

  /**
   * Inner rather than static, so creating a Game in code needs a LotterySkillInfo instance. Its
   * icon is a string, unlike the int drawable ids used in MainFragmentHeaderInfo.
   */
  public class Game{
    private String name;
    private String _id;
    private String icon;

    public String getIcon() {
      return icon;
    }

    public String getName() {
      return name;
    }

    public String get_id() {
      return _id;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void set_id(String _id) {
      this._id = _id;
    }
  }
}
