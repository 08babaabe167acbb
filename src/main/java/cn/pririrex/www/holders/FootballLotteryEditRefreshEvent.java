package cn.pririrex.www.holders;

/**
 * 足彩编辑界面返回刷新
 */
public class FootballLotteryEditRefreshEvent {
}
