/*
 * Carries the logged-in user's token, profile strings and id on top of VideoBase, with games and
 * sites objects created on first read.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.events.VideoBase;

public class LoginState extends VideoBase{
  private String token;
  private String avatar;
  private String fr;
  private String mobile;
  private String nickname;
  private String _id;
  private String messageCode;

  public String getAvatar() {
    return avatar;
  }

  private Games games;
  private Sites sites;

  /**
   * On null, creates and stores an empty Games, so this getter never returns null. Only a later
   * setGames(null) makes the field null again.
   */
  public Games getGames() {
    if(games == null) {
      games = new Games();
    }
    return games;
  }

  public String getMobile() {
    return mobile;
  }

  public String getNickname() {
    return nickname;
  }

  /**
   * Follows the same lazy rule as getGames, for Sites.
   */
  public Sites getSites() {
    if(sites == null) {
      sites = new Sites();
    }
    return sites;
  }

  public String getToken() {
    return token;
  }

  public String get_id() {
    return _id;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setGames(Games games) {
    this.games = games;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setSites(Sites sites) {
    this.sites = sites;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void set_id(String _id) {
    this._id = _id;
  }
}
