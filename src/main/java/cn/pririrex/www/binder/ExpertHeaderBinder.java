/*
 * Decides where a tap on a main-page header item leads. One fixed title opens the in-app browser
 * on the expert page, and every other title opens the common news list for that item.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import java.util.List;

public class ExpertHeaderBinder extends MainHeaderBinder {

    public ExpertHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                              List<MainFragmentHeaderInfo> infos) {
        super(adapter, infos);
    }

    @Override
    protected void onHeaderClick(View view, MainFragmentHeaderInfo info) {
        // The literal sits on the left of equals, so a null title falls through to the news list
        // instead of throwing.
        if ("名家专栏".equals(info.getTitle())) {
            view.getContext().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", APIParams.EXPERT));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("game_name", info.getTitle());
            bundle.putString("game", info.getId());
            view.getContext().startActivity(new Intent(view.getContext(), CommonNewsListActivity.class).putExtras(bundle));
        }
    }
}
