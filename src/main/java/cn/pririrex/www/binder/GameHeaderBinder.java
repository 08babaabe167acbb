/*
 * Routes a tap on a game header item to a news screen. Both branches pass the item's title as
 * game_name and its id as game; only the target activity differs.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.MoreNumberLotteryNewsActivity;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import java.util.List;

public class GameHeaderBinder extends MainHeaderBinder {

    public GameHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                            List<MainFragmentHeaderInfo> infos) {
        super(adapter, infos);
    }

    @Override
    protected void onHeaderClick(View view, MainFragmentHeaderInfo info) {
        // A null title does not throw here and goes to MoreNumberLotteryNewsActivity. Only the
        // exact fixed title opens CommonNewsListActivity, which receives the same two extras.
        if ("诗迷".equals(info.getTitle())) {
            Bundle leagueBundle = new Bundle();
            leagueBundle.putString("game_name", info.getTitle());
            leagueBundle.putString("game", info.getId());
            view.getContext().startActivity(new Intent(view.getContext(), CommonNewsListActivity.class).putExtras(leagueBundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("game_name", info.getTitle());
            bundle.putString("game", info.getId());
            view.getContext().startActivity(new Intent(view.getContext(), MoreNumberLotteryNewsActivity.class).putExtras(bundle));
        }
    }
}
