/*
 * Provides a search screen with a text field in the action bar. A search opens the browser
 * activity on a site-restricted web search for the query and can record the query in a history of
 * at most five entries, kept in ACache under the keys 0 to 4. The SearchFragment in the layout
 * shows that history and is told to refresh after each change. onClick handles keyword, history
 * and delete views by their ids: the first three search without saving, and delete removes one
 * entry.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.fragments.SearchFragment;

import com.app.vipc.R;

import java.util.ArrayList;

import org.afinal.simplecache.ACache;

import rx.Observable;

public class MainSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Slot keys for the stored history, newest first. Their count limits the stored history to
     * five entries.
     */
    public static final String[] HISTORY_KEYS = new String[]{"0", "1", "2", "3", "4"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        View searchEditText = LayoutInflater.from(this).inflate(R.layout.search_edt, null, false);
        final EditText editText = (EditText) searchEditText.findViewById(R.id.search_edt);
        editText.requestFocus();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the keyboard's search action is consumed. Other actions return false and
                // get their default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search(v.getText().toString(), v, true);
                        result = true;
                        break;
                }
                return result;
            }
        });
        getSupportActionBar().setCustomView(searchEditText, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }

    private void search(String query, View v, boolean saveHistory) {
        // The browser screen opens before the history is written, and the query goes into the URL
        // exactly as typed.
        startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", "https://cn.bing.com/search?q=" + query + "+site:lottery.example"));
        if (saveHistory) {
            addHistory(query);
            // The fragment refresh is posted half a second later on v. A fragment with the id
            // search_fragment must exist, or the call on it fails.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment)).updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Writes entries into the slots in order and removes the leftover slots. A list of 3 fills
     * slots 0 to 2 and clears 3 and 4; entries past the fifth are never stored.
     */
    private void saveHistory(ArrayList<String> histories) {
        ACache aCache = ACache.get(this);
        for (int i = 0; i < HISTORY_KEYS.length; i++) {
            if (i <= histories.size() - 1) {
                aCache.put(HISTORY_KEYS[i], histories.get(i));
            } else {
                aCache.remove(HISTORY_KEYS[i]);
            }
        }
    }

    private ArrayList<String> loadHistoryExcluding(final String key) {
        // Works on the string list in the launching intent's keys bundle extra, which must be
        // present. Entries equal to key are filtered out and removed by index, and the same list
        // object is returned.
        final ArrayList<String> stringArrayList = getIntent().getBundleExtra("keys").getStringArrayList("keys");
        Observable.from(stringArrayList)
                .filter(new rx.functions.Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return s.equals(key);
                    }
                }).subscribe(new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                int index = stringArrayList.indexOf(s);
                stringArrayList.remove(index);
            }
        });
        return stringArrayList;
    }

    void deleteHistory(String key) {
        // Rewrites all five slots from the list without key.
        saveHistory(loadHistoryExcluding(key));
    }

    void addHistory(String key) {
        // Moves key to the front: any existing copy is removed first, then key is inserted at
        // index 0 and the list saved. With five entries plus a new key, the sixth entry is not
        // stored, because only five slots are written.
        ArrayList<String> strings = loadHistoryExcluding(key);
        strings.add(0, key);
        saveHistory(strings);
    }

    @Override
    public void onClick(View v) {
        // Keyword and history views are read as TextView and searched without saving. The delete
        // view must carry its history key as a String tag.
        switch (v.getId()) {
            case R.id.key_left:
            case R.id.key_right:
            case R.id.item_history:
                search(((TextView) v).getText().toString(), v, false);
                break;
            case R.id.item_history_delete:
                deleteHistory((String) v.getTag());
                SearchFragment searchFragment = ((SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment));
                searchFragment.updateHistory();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // action_right1 closes the screen, but the item still goes on to the superclass
            // handler, whose result is returned.
            case R.id.action_right1:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
