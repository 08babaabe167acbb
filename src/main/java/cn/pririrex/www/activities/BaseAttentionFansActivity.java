/*
 * Loads a paged list of MyAttentionOrFansInfo entries through RecyclerViewLoadingManager, and
 * subclasses build each request URL. onCreate reads the user id and token, creates the loading
 * manager and requests the first page. First and next pages both go through httpClient, tagged 100
 * and 200. jsonToList parses each response, stores it in items and marks every entry as focused.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseAttentionFansActivity extends BaseActivity implements RecyclerViewLoadingManager.ListLoader {
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected List<MyAttentionOrFansInfo.AttentionOrFans> items;
    protected String userId;
    protected String token;

    /**
     * Leaves userId and token null when not logged in. It runs before the first generateURL call
     * in onCreate.
     */
    protected void loadLoginState(){
        if(LoginManager.getInstance().isLoggedIn()){
            LoginState loginState = (LoginState)LoginManager.getInstance().getLoginState();
            userId = loginState.get_id();
            token = loginState.getToken();
        }
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List items) {
        return null;
    }

    protected abstract String generateURL(boolean loadMore);

    @Override
    public void getFirstPageData(boolean isForceRefresh) {
        if(isForceRefresh){
            showLoading();
        }
        String url = generateURL(false);
        // 100 here and 200 in getNextPageData tell the two kinds of request apart in the callbacks
        // the manager creates.
        httpClient.ajax(url, String.class, loadingManager.createTextCallback(100));
    }

    @Override
    public int getFirstPageDataSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onNextPageDataLoaded(List items) {

    }

    @Override
    public void getNextPageData(int count, int page) {
        String url = generateURL(true);
        httpClient.ajax(url, String.class, loadingManager.createTextCallback(200));
    }

    /**
     * replace is a regular expression and content a replacement string, so $ and backslash in
     * content are special. Example: url "a/ID/b", replace "ID" and content "7" give "a/7/b". Any
     * null argument gives "".
     */
    public String getUrl(String url, String replace, String content){
        if(url == null || replace == null || content == null){
            return "";
        }

        Pattern pattern = Pattern.compile(replace);
        Matcher matcher = pattern.matcher(url);
        return matcher.replaceAll(content);
    }

    @Override
    public List jsonToList(String json, int method) {
        MyAttentionOrFansInfo myAttentionOrFansInfo = new Gson().fromJson(json, MyAttentionOrFansInfo.class);
        // items always holds the last parsed page, so getFirstPageDataSize and needLoadMore
        // reflect the latest response.
        items = myAttentionOrFansInfo.getList();

        if(items != null){
            for (MyAttentionOrFansInfo.AttentionOrFans item : items) {
                item.setIsFocus(true);
            }
        }
        return items;
    }

    @Override
    public boolean needLoadMore() {
        // More pages are requested while the last page had at least one entry; a null or empty
        // page stops it.
        return items != null ? items.size() > 0? true : false : false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_main);
        loadLoginState();
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this,recyclerView,this);
        getFirstPageData(true);
    }

    public enum AttentionType{
        ATTENTION,FANS,NoData
    }
}
