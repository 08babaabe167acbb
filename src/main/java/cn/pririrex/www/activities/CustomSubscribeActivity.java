/*
 * Lets the user pick which sites (page_index 1) or games (any other value) to subscribe to.
 * onCreate calls initViews, which records the login and wires a list adapter and a grid adapter to
 * the same two lists; loadAllSubscribes then fetches every item into allSubscribes. Only after
 * that response does getUserInfo fetch the user's record, and selectSubscribes flags the matching
 * items and copies them into selectedSubscribes. Closing the page posts a SubscribeChangedEvent on
 * the EventBus.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.adapters.SubscribeGridAdapter;
import cn.pririrex.www.adapters.SubscribeListAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.SubscribeChangedEvent;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomSubscribeActivity extends BaseActivity {
    private com.androidquery.AQuery httpClient2;
    /**
     * Holds every item in server order, each with its index as its position. Both adapters hold
     * this list and selectedSubscribes, so the two lists are filled in place rather than replaced.
     */
    private List<SubscribeInfo> allSubscribes;
    private List<SubscribeInfo> selectedSubscribes;
    private ListView listView;
    private GridView gridView;
    private TextView hintView;
    private SubscribeListAdapter listAdapter;
    private SubscribeGridAdapter gridAdapter;
    /**
     * A value of 1 selects sites for the title, the URLs and the user's list; any other value
     * selects games.
     */
    private int pageIndex;

    /**
     * Static; reset to empty strings whenever the picker opens while the user is not logged in.
     * They are empty strings if no login ever happened.
     */
    private static String userId = "";
    private static String userToken = "";


    private void initViews() {
        // A missing page_index key reads as 0, which means games.
        pageIndex = getIntent().getExtras().getInt("page_index");
        if(LoginManager.getInstance().isLoggedIn()) {
            // A logged-in state is cast to LoginState to get its id and token.
            LoginState loginState = (LoginState)LoginManager.getInstance().getLoginState();
            userId = loginState.get_id();
            userToken = loginState.getToken();
        } else {
            userId = "";
            userToken = "";
        }

        if(pageIndex == 1){
            getSupportActionBar().setTitle(getString(R.string.SubscribeWebsites));
        }else{
            getSupportActionBar().setTitle(getString(R.string.SubscribeGames));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        httpClient2 = new com.androidquery.AQuery(this);
        listView = (ListView)findViewById(R.id.lvListview);
        gridView = (GridView)findViewById(R.id.gvGridview);
        hintView = (TextView)findViewById(R.id.tvTopHint);

        allSubscribes = new ArrayList<SubscribeInfo>();
        selectedSubscribes = new ArrayList<SubscribeInfo>();
        // The two adapters reference each other: the list adapter gets the grid adapter in its
        // constructor, and the grid adapter gets the list adapter afterwards.
        gridAdapter = new SubscribeGridAdapter(this,selectedSubscribes,allSubscribes,pageIndex);
        listAdapter = new SubscribeListAdapter(this,allSubscribes,selectedSubscribes,gridAdapter,pageIndex);
        gridAdapter.setListAdapter(listAdapter);
        listView.setAdapter(listAdapter);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * The full array from loadAllSubscribes. selectSubscribe uses its index j directly in
     * allSubscribes, so the two must line up entry for entry.
     */
    private JSONArray subscribedArray;
    /**
     * Scans the whole array for the id; each match flags allSubscribes[j] and adds a new
     * SubscribeInfo with position j. For items [a, b, c] and user ids [a, c], items 0 and 2 are
     * flagged and selectedSubscribes ends as a, c. Both adapters are refreshed after each id.
     */
    private void selectSubscribe(String id){
        for(int j=0; j<subscribedArray.length(); j++){
            JSONObject jobject;
            try {
                jobject = subscribedArray.getJSONObject(j);
                if(id.equals(cn.trinea.android.common.util.JSONUtils.getString(jobject, "_id", ""))){
                    SubscribeInfo info = new SubscribeInfo();
                    info.set_id(cn.trinea.android.common.util.JSONUtils.getString(jobject, "_id", ""));
                    info.setFavicon(cn.trinea.android.common.util.JSONUtils.getString(jobject, "favicon", ""));
                    info.setName(cn.trinea.android.common.util.JSONUtils.getString(jobject, "name", ""));
                    info.setPosition(j);
                    allSubscribes.get(j).setSelected(true);
                    selectedSubscribes.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Each entry is read as an id string; one that cannot be read is skipped and the rest still
     * apply.
     */
    private void selectSubscribes(JSONArray array){
        for(int i=0; i<array.length(); i++){
            try {
                selectSubscribe(array.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadAllSubscribes(){
        String url = APIParams.MAIN_SERVER + "sites/all";
        if(pageIndex != 1){
            url = APIParams.MAIN_SERVER + "games/all";
        }
        httpClient2.ajax(url,JSONArray.class,new com.androidquery.callback.AjaxCallback<JSONArray>(){
            @Override
            public void callback(String url, JSONArray object, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, object, error);
                // A failed request gives null here; the lists stay empty and the user's record is
                // never fetched.
                if(object != null){
                    hintView.setText(getString(R.string.CustomSubscribeHint));
                    for(int i=0; i<object.length(); i++){
                        JSONObject jobject;
                        try {
                            jobject = object.getJSONObject(i);
                            SubscribeInfo info = new SubscribeInfo();
                            info.set_id(cn.trinea.android.common.util.JSONUtils.getString(jobject, "_id", ""));
                            info.setName(cn.trinea.android.common.util.JSONUtils.getString(jobject, "name", ""));
                            info.setFavicon(cn.trinea.android.common.util.JSONUtils.getString(jobject, "favicon", ""));
                            info.setPosition(i);
                            allSubscribes.add(info);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only the list adapter is refreshed here, because nothing is selected yet.
                    listAdapter.notifyDataSetChanged();

                    // The user's record is fetched only after allSubscribes is filled, because
                    // selection indexes into it.
                    subscribedArray = object;
                    getUserInfo();
                }
            }
        });
    }

    public void getUserInfo(){
        // Uses the static userId and userToken set in initViews.
        String url = APIParams.MAIN_SERVER + "users/" + userId + "/" + userToken;
        httpClient2.ajax(url,JSONObject.class,new com.androidquery.callback.AjaxCallback<JSONObject>(){
            @Override
            public void callback(String url, JSONObject object, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, object, error);
                if(object != null){
                    JSONArray array;
                    // The ids sit under sites.list or games.list; a missing object or list gives
                    // null.
                    if(pageIndex == 1){
                        array = cn.trinea.android.common.util.JSONUtils.getJSONArray(cn.trinea.android.common.util.JSONUtils.getJSONObject(object, "sites", (JSONObject)null), "list", (JSONArray)null);
                    }else{
                        array = cn.trinea.android.common.util.JSONUtils.getJSONArray(cn.trinea.android.common.util.JSONUtils.getJSONObject(object, "games", (JSONObject)null), "list", (JSONArray)null);
                    }
                    // A null or empty list leaves everything unselected and swaps the hint for the
                    // empty-subscription text.
                    if(array != null && array.length() != 0){
                        selectSubscribes(array);
                    }else{
                        hintView.setText(getString(R.string.CustomSubscribeEmptyHint));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_sunscribe);

        initViews();
        loadAllSubscribes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every close, whether or not the selection changed.
        de.greenrobot.event.EventBus.getDefault().post(new SubscribeChangedEvent());
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
