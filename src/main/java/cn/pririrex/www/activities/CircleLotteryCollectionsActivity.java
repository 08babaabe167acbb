/*
 * Shows a paged list of community posts collected for one lottery type, taken from the launching
 * intent's "lottery_type" extra. The activity implements the recycler view's DataListener:
 * onFirstDataRefresh and onNextDataRefresh build the Retrofit calls, executeData puts the results
 * into the list, and needLoadMore decides whether paging continues. The first page installs a
 * CirclePostAdapter, and later pages append to it and page by its last id, so a next-page request
 * depends on a first page having set that adapter. Clicks on post rows, avatars, like buttons and
 * images are passed to CircleActions.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.fragments.CirclePostAdapter;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CircleLotteryCollectionsActivity extends BaseActivity implements View.OnClickListener, MyUltimateRecyclerView.DataListener<CircleBasePostItemInfos> {


    MyUltimateRecyclerView recyclerView;
    private String lotteryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ultimate_recycler_view_base);
        recyclerView = (MyUltimateRecyclerView) findViewById(R.id.RecyclerView);
        // lotteryType has to be read before the first load, because both the title and every list
        // request use it.
        lotteryType = getIntent().getExtras().getString("lottery_type");
        setTitleForLottery(lotteryType);
        recyclerView.setRecylerViewRefreshListener(this);
        recyclerView.setDividerSize(20);
        recyclerView.b_();
        recyclerView.getFirstData();

    }

    /**
     * Maps the four known codes ssq, dlt, fc3d and pl3 to a title and a matching analytics event.
     * Any other code leaves the title empty and logs no event.
     */
    private void setTitleForLottery(String type) {
        String title = "";
        switch (type) {
            case "ssq":
                title = "双色球汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_SSQ");
                break;
            case "dlt":
                title = "大乐透汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_DLT");
                break;
            case "fc3d":
                title = "福彩3D汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_3D");

                break;
            case "pl3":
                title = "排列三汇总";
                MobclickAgent.onEvent(this, "Comu_Collection_PL3");
                break;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void executeData(Response<CircleBasePostItemInfos> response, Retrofit retrofit, boolean isTheFirst) {
        // A first page, including one from a refresh, installs a new adapter and drops the earlier
        // items. Later pages are appended to the current adapter.
        if (isTheFirst) {
            recyclerView.setAdapter(new CirclePostAdapter(response.body().getList()));
        } else {
            ((CirclePostAdapter) recyclerView.getAdapter()).addItems(response.body().getList());
        }

    }

    @Override
    public Call<CircleBasePostItemInfos> onFirstDataRefresh() {

        return VipcApiFactory.getCommunityProviders().getLotteryColectionList(lotteryType);

    }

    @Override
    public Call<CircleBasePostItemInfos> onNextDataRefresh(int size, int lastVisiblePosition) {


        // Paging uses a cursor. The id of the last loaded post picks the next page, and the size
        // and position arguments are ignored.
        String lastId = ((CirclePostAdapter) recyclerView.getAdapter()).getLastId();

        return VipcApiFactory.getCommunityProviders().getLotteryColectionNextList(lotteryType, lastId);

    }

    @Override
    public boolean needLoadMore(Response<CircleBasePostItemInfos> response) {
        // More pages are requested only while the server reports a residue above zero. A null
        // response or body counts as no more pages.
        return response != null && response.body() != null && response.body().getResidue() > 0;
    }


    @Override
    public void onClick(View v) {
        // Every click on a post, avatar, like, unlike or image view lands here. like and unLike
        // share one handler, and the view is passed on so CircleActions can work out the target.
        switch (v.getId()) {
            case R.id.circle_post_layout:
                new CircleActions().openPostDetail(v, false);
                break;
            case R.id.HeadPortrait:
                new CircleActions().openUserSheet(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new CircleActions().likePost(v);
                break;

            case R.id.imageView9:
                new CircleActions().openImageBrowser(v);
                break;
        }
    }
}
