/*
 * Binds a circle post that carries an ssq or dlt lottery plan. bindViewHolder inflates the plan
 * area if it is still a stub, then bindSolution writes the issue title and draw status and calls
 * fillBallRow for three ball groups, each with its own stub, tag text, icon and layout id.
 * fillBallRow places the red numbers, then the blue ones, into a FlowLayout and, once results
 * exist, marks each ball as hit or missed. The views it works on sit in RecommendViewCache fields
 * reached through the class, so every row shares them and each call overwrites them.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SsqDltSolutionBinder extends CirclePostBinder {

    public SsqDltSolutionBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                                List<? extends CirclePostItemInfo> infos) {
        super(adapter, infos);
    }

    /**
     * Fills one ball group into its row. balls holds the planned numbers, resultBalls (when given)
     * lists the positions that hit, and originBalls goes to CircleUtils when there are no hit
     * positions. A group with neither red nor blue numbers is hidden, or left as an uninflated
     * stub.
     */
    private void fillBallRow(com.androidquery.AQuery h,
                             View parent, CircleSolutionPostItemInfo.SsqAndDltInfo.Balls balls, ViewStub viewStub, String name,
                             int imgResId, int layoutId, CircleSolutionPostItemInfo.SsqAndDltInfo.Results resultBalls, CircleSolutionPostItemInfo.SsqAndDltInfo.Balls originBalls) {
        if (balls != null) {
            String[] reds = balls.getRed();
            String[] blues = balls.getBlue();
            // Null arrays count as zero balls, so a group with only blue numbers still shows.
            int redTotal = reds != null ? reds.length : 0;
            int blueTotal = blues != null ? blues.length : 0;
            if ((redTotal + blueTotal) > 0) {
                View layoutView;
                // Because viewStub is declared as a ViewStub, this test is only a null check. A
                // found stub is inflated on first use; otherwise the row is taken as already
                // inflated, looked up by layoutId and made visible again.
                if (viewStub instanceof ViewStub) {
                    layoutView = viewStub.inflate();
                } else {
                    layoutView = parent.findViewById(layoutId);
                    layoutView.setVisibility(View.VISIBLE);
                }
                RecommendViewCache.infoView = (TextView) layoutView.findViewById(R.id.typeTag);
                RecommendViewCache.infoView.setText(name);
                RecommendViewCache.infoView.setBackgroundResource(imgResId);
                RecommendViewCache.tagLayout = (FlowLayout) layoutView.findViewById(R.id.numberLayout);
                // Red balls come first, then blue balls; remaining slots are hidden
                for (int i = 0; i < RecommendViewCache.tagLayout.getChildCount(); i++) {
                    RecommendViewCache.headerView = RecommendViewCache.tagLayout.getChildAt(i);
                    if (i < redTotal) {
                        // On a fresh row a slot may still be a stub, which is inflated into a
                        // TextView. An already inflated slot is made visible again in case an
                        // earlier bind set it to GONE.
                        if (RecommendViewCache.headerView instanceof ViewStub) {
                            RecommendViewCache.titleView = (TextView) ((ViewStub) RecommendViewCache.headerView).inflate();
                        } else {
                            RecommendViewCache.titleView = (TextView) RecommendViewCache.headerView;
                            RecommendViewCache.titleView.setVisibility(View.VISIBLE);
                        }

                        // When there are no hit positions for this color, because resultBalls is
                        // null or its red array is, CircleUtils styles the ball from originBalls.
                        // bindSolution passes originBalls as null for undrawn plans.
                        if (resultBalls != null) {
                            if (resultBalls.getRed() != null) {
                                int[] resultReds = resultBalls.getRed();
                                // The miss drawable is the default, and a slot turns to the hit
                                // drawable only when its index is in resultReds, so resultReds {0,
                                // 3} marks slots 0 and 3 as hits.
                                RecommendViewCache.titleView.setBackgroundResource(R.drawable.red_ball_lose);
                                for (int ballIndex : resultReds) {
                                    if (i == ballIndex) {
                                        RecommendViewCache.titleView.setBackgroundResource(R.drawable.circle_red_ball);
                                        break;
                                    }
                                    RecommendViewCache.titleView.setBackgroundResource(R.drawable.red_ball_lose);
                                }
                            } else {
                                CircleUtils.setRedBallBackground(originBalls, RecommendViewCache.titleView);
                            }
                        } else {
                            CircleUtils.setRedBallBackground(originBalls, RecommendViewCache.titleView);
                        }

                        // reds[i] is in range here because i is below redTotal, which is 0 when
                        // reds is null.
                        RecommendViewCache.titleView.setText(reds[i]);
                    } else if (redTotal <= i && i < redTotal + blueTotal) {
                        if (RecommendViewCache.headerView instanceof ViewStub) {
                            RecommendViewCache.titleView = (TextView) ((ViewStub) RecommendViewCache.headerView).inflate();
                        } else {
                            RecommendViewCache.titleView = (TextView) RecommendViewCache.headerView;
                            RecommendViewCache.titleView.setVisibility(View.VISIBLE);
                        }

                        if (resultBalls != null) {
                            if (resultBalls.getBlue() != null) {
                                int[] resultBlues = resultBalls.getBlue();
                                // Blue result indices are relative to the first blue ball
                                RecommendViewCache.titleView.setBackgroundResource(R.drawable.blue_ball_lose);
                                for (int ballIndex : resultBlues) {
                                    // With redTotal 5 and resultBlues {1}, only slot 6 gets the
                                    // blue hit drawable.
                                    if (i == ballIndex + redTotal) {
                                        RecommendViewCache.titleView.setBackgroundResource(R.drawable.circle_blue_ball);
                                        break;
                                    }
                                    RecommendViewCache.titleView.setBackgroundResource(R.drawable.blue_ball_lose);
                                }
                            } else {
                                CircleUtils.setBlueBallBackground(originBalls, RecommendViewCache.titleView);
                            }
                        } else {
                            CircleUtils.setBlueBallBackground(originBalls, RecommendViewCache.titleView);
                        }
                        RecommendViewCache.titleView.setText(blues[i - redTotal]);
                    } else {
                        // Leftover slots that are still stubs are already invisible, so only
                        // inflated ones need hiding.
                        if (!(RecommendViewCache.headerView instanceof ViewStub))
                            RecommendViewCache.headerView.setVisibility(View.GONE);
                    }
                }

                RecommendViewCache.footerView = h.id(R.id.lottery_result).getView();
            } else if (!(viewStub instanceof ViewStub))
                parent.findViewById(layoutId).setVisibility(View.GONE);
        } else if (!(viewStub instanceof ViewStub))
            parent.findViewById(layoutId).setVisibility(View.GONE);

    }

    /**
     * Writes the plan header and the three ball groups for one solution. The status cases below
     * use ssqInfo, which stays null unless the type is "ssq" or "dlt". A status other than the
     * four handled ones leaves matchCount hidden and the ball rows as they were.
     */
    private void bindSolution(com.androidquery.AQuery h, CircleSolutionPostItemInfo c, View parent) {
        String status = c.getStatus();

        CircleSolutionPostItemInfo.SsqAndDltInfo ssqInfo = null;
        h.id(R.id.matchCount).visibility(View.GONE);
        if (c.getType().equals("ssq")) {
            ssqInfo = c.getSsq();
            String ssqInfoText = h.getContext().getString(R.string.ssq) + ssqInfo.getDisplayIssue() + h.getContext().getString(R.string.cycle);
            h.id(R.id.planType).text(ssqInfoText);

        } else if (c.getType().equals("dlt")) {
            ssqInfo = c.getDlt();
            String dltInfoText = h.getContext().getString(R.string.dlt) + ssqInfo.getDisplayIssue() + h.getContext().getString(R.string.cycle);
            h.id(R.id.planType).text(dltInfoText);
        }
        // A null result from these lookups sends fillBallRow to find the already inflated row by
        // its layoutId.
        ViewStub ssqJianhaoStub = (ViewStub) parent.findViewById(R.id.JianHao);
        ViewStub ssqShahaoStub = (ViewStub) parent.findViewById(R.id.ShaHao);
        ViewStub ssqDanhaoStub = (ViewStub) parent.findViewById(R.id.DanHao);

        CircleSolutionPostItemInfo.SsqAndDltInfo.Results results;
        CircleSolutionPostItemInfo.SsqAndDltInfo.Results dhResults;
        CircleSolutionPostItemInfo.SsqAndDltInfo.Results shResults;
        switch (status) {
            case "init":
            case "processing":
                h.id(R.id.matchCount).visibility(View.VISIBLE).text("未开奖");
                fillBallRow(h, parent, ssqInfo.getJh(), ssqJianhaoStub, h.getContext().getString(R.string.jianhao), R.drawable.ssq_tuijian, R.id.JianHaoLayout, null, null);
                fillBallRow(h, parent, ssqInfo.getSh(), ssqShahaoStub, h.getContext().getString(R.string.shahao), R.drawable.ssq_sha, R.id.ShaHaoLayout, null, null);
                fillBallRow(h, parent, ssqInfo.getDh(), ssqDanhaoStub, h.getContext().getString(R.string.danhao), R.drawable.ssq_dan, R.id.DanHaoLayout, null, null);
                break;
            case "bonus":
            case "done":
                h.id(R.id.matchCount).visibility(View.VISIBLE).text("已开奖");
                results = null;
                shResults = null;
                dhResults = null;
                // Without a bonus block all three result sets stay null, so every ball is styled
                // through CircleUtils from ssqInfo.getResult().
                if (ssqInfo.getBonus() != null) {
                    results = ssqInfo.getBonus().getJh();
                    shResults = ssqInfo.getBonus().getSh();
                    dhResults = ssqInfo.getBonus().getDh();
                }
                fillBallRow(h, parent, ssqInfo.getJh(), ssqJianhaoStub, h.getContext().getString(R.string.jianhao), R.drawable.ssq_tuijian, R.id.JianHaoLayout, results, ssqInfo.getResult());
                fillBallRow(h, parent, ssqInfo.getSh(), ssqShahaoStub, h.getContext().getString(R.string.shahao), R.drawable.ssq_sha, R.id.ShaHaoLayout, shResults, ssqInfo.getResult());
                fillBallRow(h, parent, ssqInfo.getDh(), ssqDanhaoStub, h.getContext().getString(R.string.danhao), R.drawable.ssq_dan, R.id.DanHaoLayout, dhResults, ssqInfo.getResult());
                break;
        }
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        CirclePostItemInfo c = items.get(position);
        View ssqDltPlanLayout = holder.itemView.findViewById(R.id.ShareSsqDltPlanLayout);
        // The plan area starts as a stub, so it is inflated once, on the row's first bind, and
        // later binds find the real layout.
        if (ssqDltPlanLayout instanceof ViewStub) ((ViewStub) ssqDltPlanLayout).inflate();

        // A new AQuery is made on each bind and kept in the shared cache field, so it points at
        // this row only until the next bind.
        RecommendViewCache.holder = new com.androidquery.AQuery(holder.itemView);
        bindSolution(RecommendViewCache.holder, c.getSolution(), holder.itemView);
        bindPostView(holder.itemView, c, position);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_home_page_post_item, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(v);
    }

}
