/*
 * Grid of subscription cards loaded from the navigation endpoint. getData picks a user-specific or
 * default URL from the login state, caches the raw JSON response in preferences, and hands it to
 * setData. setData turns one JSON array into CardsInfo items shown through SubscribeAdapter. The
 * adapter and the click listener share the same cards list, so a click at position n opens
 * DetailMainActivity for the nth parsed card with its channel id and page index.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.SubscribeAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.events.LoginManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeGridView extends RelativeLayout {
    private AQuery requester = new AQuery(this);
    private GridView gridView;
    private Context context;
    private List<CardsInfo> cards;
    private SubscribeAdapter adapter;
    /**
     * Selects which array setData reads, and is copied into every card parsed from it.
     */
    private int pageIndex;

    public SubscribeGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_subscribe, this, true);

        gridView = (GridView) findViewById(R.id.spgSubscribeGallery);
        cards = new ArrayList<>();
        // The adapter holds this same list instance, so clearing or adding to cards changes what
        // the grid shows once the adapter is notified.
        adapter = new SubscribeAdapter(context, cards);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent nextActivity = new Intent(SubscribeGridView.this.context, DetailMainActivity.class);
                nextActivity.putExtra("channel_id", cards.get(position).getItemId());
                nextActivity.putExtra("page_index", cards.get(position).getPageIndex());
                SubscribeGridView.this.context.startActivity(nextActivity);
            }
        });
    }

    public void getData() {
        String url;
        // Read once before the request; the callback uses this captured value rather than asking
        // again after the response arrives.
        final boolean loggedIn = LoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            // When logged in, the login state must be a LoginState, or this cast throws.
            String userId = ((LoginState) LoginManager.getInstance().getLoginState()).get_id();
            url = APIParams.MAIN_SERVER + "navigation/" + userId;
        } else {
            url = APIParams.MAIN_SERVER + "navigation/default";
        }
        requester.ajax(url, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
                super.callback(url, jsonObject, status);
                // A null result leaves the current cards and the cached preference data untouched.
                if (jsonObject != null) {
                    // Clearing here, not in setData, makes a refresh replace the list; calling
                    // setData directly appends to whatever is already shown.
                    cards.clear();
                    // The stored key follows the login state used to build the URL.
                    if (loggedIn) {
                        PreferencesUtils.putString(SubscribeGridView.this.context, PreferencesNames.MY_SUBSCRIBES_DATA, jsonObject.toString());
                    } else {
                        PreferencesUtils.putString(SubscribeGridView.this.context, PreferencesNames.MAIN_SUBSCRIBE_DATA, jsonObject.toString());
                    }
                    SubscribeGridView.this.setData(jsonObject);
                }
            }
        });
    }

    public void setData(JSONObject jsonObject) {
        JSONArray jsons;
        // pageIndex 1 reads the "sites" array; any other value, including the default 0, reads
        // "games".
        if (pageIndex == 1) {
            jsons = JSONUtils.getJSONArray(jsonObject, "sites", (JSONArray) null);
        } else {
            jsons = JSONUtils.getJSONArray(jsonObject, "games", (JSONArray) null);
        }
        // A missing or non-array key returns here without adding anything.
        if (jsons == null) {
            return;
        }
        for (int cardsIndex = 0; cardsIndex < jsons.length(); cardsIndex++) {
            CardsInfo cardsInfo = new CardsInfo();
            try {
                JSONObject dataObj = jsons.getJSONObject(cardsIndex);
                // Missing fields fall back to empty strings instead of failing.
                cardsInfo.setItemId(JSONUtils.getString(dataObj, "_id", ""));
                cardsInfo.setSiteName(JSONUtils.getString(dataObj, "name", ""));
                cardsInfo.setItemFavicon(JSONUtils.getString(dataObj, "favicon", ""));
                cardsInfo.setPageIndex(pageIndex);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            cards.add(cardsInfo);
            adapter.notifyDataSetChanged();
        }
    }
}
