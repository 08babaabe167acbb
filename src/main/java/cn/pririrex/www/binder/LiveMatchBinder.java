/*
 * Renders one block of up to fifteen featured football matches under a header that counts live
 * games. newViewHolder does the static fill: it inflates the view stub of each match slot in use,
 * writes dates, teams, league, title and crests, and hides leftover slots. bindViewHolder then
 * walks the same slots by index. For each one it starts or stops a pulsing live icon and attaches
 * a tap handler that opens the match page in the browser activity, adding a live anchor for games
 * in play. Both passes map an index to a slot view through getMatchViewId and stop at fifteen.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

public class LiveMatchBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    /**
     * Supplies the live count for the header and the recommend list that fills the slots; the same
     * object is read at holder creation and on each bind.
     */
    protected CompetitionInfo.Match match;

    public LiveMatchBinder(com.marshalchen.ultimaterecyclerview.d adap, CompetitionInfo.Match reco) {
        super(adap);
        this.match = reco;
    }

    @Override
    public int getItemCount() {
        // The whole block, with all its match slots, is a single row.
        return 1;
    }
    /**
     * Maps slot index 0 to 14 onto the fifteen match view ids in order. Any other index falls
     * through the switch and returns 0, which is why both loops stop at fifteen.
     */
    public int getMatchViewId(int index){
        int id = 0;
        switch (index) {
            case 0:
                id = R.id.match_one;
                break;
            case 1:
                id = R.id.match_two;
                break;
            case 2:
                id = R.id.match_three;
                break;
            case 3:
                id = R.id.match_four;
                break;
            case 4:
                id = R.id.match_five;
                break;
            case 5:
                id = R.id.match_six;
                break;
            case 6:
                id = R.id.match_seven;
                break;
            case 7:
                id = R.id.match_eight;
                break;
            case 8:
                id = R.id.match_nine;
                break;
            case 9:
                id = R.id.match_ten;
                break;
            case 10:
                id = R.id.match_eleven;
                break;
            case 11:
                id = R.id.match_twelve;
                break;
            case 12:
                id = R.id.match_thirteen;
                break;
            case 13:
                id = R.id.match_fourteen;
                break;
            case 14:
                id = R.id.match_fifteen;
                break;

        }
        return id;
    }
    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, final int position) {

        com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        // The null check sits in the loop condition, so a missing recommend list binds nothing.
        // With 20 recommendations, only indices 0 to 14 are used.
        for (int i = 0; match.getRecommend() != null && i < match.getRecommend().size() && i < 15; i++) {
            View match_item = helper.id(getMatchViewId(i)).getView();
            final CompetitionInfo.Match.Recommend recommend = match.getRecommend().get(i);
            final com.androidquery.AQuery helper2 = new com.androidquery.AQuery(match_item);
            String url = null;
            // This is the default target: the match page for the issue, tagged with the
            // focus-match source parameters. A live game switches to the same page with a live
            // fragment appended.
            String in = APIParams.VIPC_CN + "jczq/single/" + recommend.getIssue() + "?fr=android&" + "in=sporttery_focusMatch";
            if (recommend.isLive()) {
                helper2.id(R.id.live_icon).visibility(View.VISIBLE);
                final ImageView image = helper2.id(R.id.live_icon).getImageView();
                // Two alpha animations that start each other in turn, so the live icon keeps pulsing
                final Animation animation = new AlphaAnimation(0.5f, 1.0f);
                // Each half lasts 1000 ms, so one dim-to-bright-to-dim cycle takes 2000 ms and
                // repeats until a listener is removed.
                animation.setDuration(1000);
                final Animation animation2 = new AlphaAnimation(1.0f, 0.5f);
                animation2.setDuration(1000);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        image.startAnimation(animation2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation finished) {
                        image.startAnimation(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Starts the chain with the brightening half; from then on, each end callback
                // starts the other half.
                image.startAnimation(animation);
                url = APIParams.VIPC_CN + "jczq/single/" + recommend.getIssue() + "?fr=android&in=sporttery_focusMatch" + '#' + "live";

            } else {
                // The icon may be absent from a slot, hence the null check before touching it.
                View icon = helper2.id(R.id.live_icon).getView();
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                    if (icon.getAnimation() != null) {
                        // Dropping the listener first stops the end callback of a running half
                        // from starting the other half again after the clear.
                        icon.getAnimation().setAnimationListener(null);
                    }
                    icon.clearAnimation();
                }
            }
            // These are copies for the anonymous listener. url is null exactly when the game is
            // not live, and that null picks the non-live target on tap.
            final String finalUrl = url;
            final String finalIn = in;
            helper2.id(match_item).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalUrl != null) {
                        // Uses the block root's context rather than the tapped view's; both
                        // targets reach the browser activity under the same webview_params extra.
                        helper.getContext().startActivity(new Intent(helper.getContext(), BrowserWebviewActivity.class)
                                .putExtra("webview_params", finalUrl));
                    } else {
                        helper.getContext().startActivity(new Intent(helper.getContext(), BrowserWebviewActivity.class)
                                .putExtra("webview_params", finalIn));
                    }
                }
            });

        }

    }


    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_layout, parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        // The live count as text, which also sets the length of the highlighted span.
        String live = match.getLiveCount() + "";
        String title = "共 " + live + "场 正在比赛";
        SpannableString msp = new SpannableString(title);
        // Colours from index 1 up to, but not including, 3 plus the count's length. For a count of
        // 3 the title is "共 3场 正在比赛", and indices 1 to 3 cover the space, the digit and the
        // character after it. A two-digit count moves the end one further.
        msp.setSpan(new ForegroundColorSpan(helper.getContext().getResources().getColor(R.color.NewRedTheme)), 1, 3 + live.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.id(R.id.live_title2).text(msp);
        // With no recommendations the header is hidden, though it still gets its click listener
        // below.
        if (match.getRecommend() == null || match.getRecommend().size() <= 0) {
            helper.id(R.id.match_title_root).visibility(View.GONE);
        }
        // Tapping the header opens the full live match list.
        helper.id(R.id.match_title_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), MatchLiveActivity.class));
            }
        });

        for (int i = 0; match.getRecommend() != null && i < match.getRecommend().size() && i < 15; i++) {
            View match_item = helper.id(getMatchViewId(i)).getView();
            final CompetitionInfo.Match.Recommend recommend = match.getRecommend().get(i);

            // A slot starts as a view stub and is inflated on first use; a slot that is already a
            // real view is just made visible again.
            if (match_item instanceof ViewStub) {
                ViewStub view_stub = (ViewStub) match_item;
                match_item = view_stub.inflate();
            } else {
                match_item.setVisibility(View.VISIBLE);
            }

            final com.androidquery.AQuery helper2 = new com.androidquery.AQuery(match_item);

            String date = "";
            String time = "";
            if (recommend.getMatchTime() != null) {
                // Expects matchTime laid out like yyyy-MM-dd HH:mm. Characters 0 to 9 give the
                // date and 11 to 15 give hour and minute, so a string shorter than 16 characters
                // throws. A null time leaves both fields blank.
                date = recommend.getMatchTime().substring(0, 10);
                time = recommend.getMatchTime().substring(11, 16);
            }
            helper2.id(R.id.matchDate).text(date);
            helper2.id(R.id.matchTime).text(time);
            helper2.id(R.id.issue).text(recommend.getLeague() + " " + recommend.getDisplayIssue());
            // A null or empty title hides both the focus label and view_3.
            if (recommend.getTitle() == null) {
                helper2.id(R.id.focus).visibility(View.GONE);
                helper2.id(R.id.view_3).visibility(View.GONE);
            } else if (recommend.getTitle().length() <= 0) {
                helper2.id(R.id.focus).visibility(View.GONE);
                helper2.id(R.id.view_3).visibility(View.GONE);
            } else {
                helper2.id(R.id.focus).visibility(View.VISIBLE).text(recommend.getTitle());
                helper2.id(R.id.view_3).visibility(View.VISIBLE);
            }
            String aIcon = AppUtils.getFullImageUrl(recommend.getGuestLogo());
            String hIcon = AppUtils.getFullImageUrl(recommend.getHomeLogo());
            // Crests load through Glide only when both URLs resolve. If either is null, both sides
            // show the local placeholders, so the two crests never mix a remote image with a
            // placeholder.
            if (aIcon != null && hIcon != null) {
                Glide.with(helper.getContext()).load(aIcon).placeholder(R.drawable.soccer_away_club_placeholder).into(helper2.id(R.id.vc_icon).getImageView());
                Glide.with(helper.getContext()).load(hIcon).placeholder(R.drawable.soccer_home_club_placeholder).into(helper2.id(R.id.hc_icon).getImageView());
            } else {
                helper2.id(R.id.vc_icon).image(R.drawable.soccer_away_club_placeholder);
                helper2.id(R.id.hc_icon).image(R.drawable.soccer_home_club_placeholder);
            }
            helper2.id(R.id.vc_name).text(recommend.getGuest());
            helper2.id(R.id.hc_name).text(recommend.getHome());


        }

        // Hides slots from the recommendation count up to index 14, skipping slots still held as
        // stubs, since an uninflated stub shows nothing. With more than fifteen recommendations
        // this loop runs zero times.
        int visibleCount = match.getRecommend() == null ? 0 : match.getRecommend().size();
        for (int i = visibleCount; i < 15; i++) {
            View match_item = helper.id(getMatchViewId(i)).getView();
            if (!(match_item instanceof ViewStub)) {
                match_item.setVisibility(View.GONE);
            }
        }
        return holder;
    }
}
