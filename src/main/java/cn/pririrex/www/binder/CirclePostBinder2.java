/*
 * Binds the single post shown at the top of a circle post detail screen into a recycler row,
 * including its text, images, linked article and any shared betting plan. bindViewHolder fills the
 * common post views and then sends the plan to a branch chosen by the solution type. Football and
 * basketball plans go through bindSportSummary for the header and then build one bet view per
 * match, where applyMatchResult colours each picked option. Lottery plans inflate view stubs and
 * lay out numbered balls with bindBallRow. The bound flag makes a post with a plan bind only once,
 * so its stubs are inflated and its match views are added a single time.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.utils.SharedViews;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Row binder for the detail screen: it reuses the post-and-image binding of CirclePostImagesBinder
 * and adds plan rendering, with the hosting activity handling the comment button.
 */
public class CirclePostBinder2 extends CirclePostImagesBinder
{
    /**
     * Set to true at the end of a bind whose post has a solution. After that, every later
     * bindViewHolder call returns at once, whatever the position, so stubs are not inflated again
     * and match rows are not appended a second time.
     */
    private boolean bound = false;

    /**
     * Receives the comment-button click; it is kept for the binder's lifetime.
     */
    private CirclePostDetailActivity activity;

    /**
     * The adapter and item list go to the superclass, which owns them; items is read by position
     * in bindViewHolder.
     */
    public CirclePostBinder2(com.marshalchen.ultimaterecyclerview.d adapter, List<CirclePostItemInfo> items, CirclePostDetailActivity activity)
    {
        super(adapter, items);
        this.activity = activity;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent)
    {
        // Inflates the detail layout and not the list layout, so every id looked up later
        // (ShareSsqDltPlan, Share3DPlan, sharePlan and others) must exist in
        // list_view_circle_post_detail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_circle_post_detail, parent, false);
        return new CirclePostAdapter.BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e viewHolder, int position)
    {
        // Skip rebinding once a plan has been rendered, because the plan views keep their state
        // and the stubs no longer exist.
        if(bound){
            return;
        }
        final CirclePostItemInfo item = items.get(position);

        // The superclass binds the shared post header and returns an AQuery rooted at the row,
        // which every later call uses to address child views by id.
        final AQuery holder = bindPostView(viewHolder.itemView, item, position);

        holder.id(R.id.Content).text(item.getContent());

        // Clearing the tag image when there is no icon keeps a recycled row from showing another
        // post's icon.
        if (item.getIcon() != null)
        {
            holder.id(R.id.TagImage).image(item.getIcon());
        }
        else
        {
            holder.id(R.id.TagImage).image((Bitmap) null);
        }

        if (item.getImages() != null)
        {
            // 一张图逻辑：
            if (item.getImages2() != null && item.getImages2().length == 1)
            {
                ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.Image1);
                int height = item.getImages2()[0].getHeight();
                int width = item.getImages2()[0].getWidth();
                if (height > imageSize * 3)
                {
                    height = imageSize * 3;
                }
                if (width > imageSize * 3)
                {
                    width = imageSize * 3;
                }
                // imageSuffix is an inherited field that is set only on this one-image path. For
                // other counts it keeps its existing value, and the lines below append it to every
                // image URL.
                imageSuffix = "?imageMogr2/thumbnail/" + width + "x";
                if (width > height)
                {
                    imageSuffix = "?imageMogr2/thumbnail/x" + height;
                }
                // CENTER scaling shows the sized thumbnail without stretching, and the second and
                // third image rows are hidden because a single image never fills them.
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                holder.id(R.id.ImagesLayout2).visibility(View.GONE);
                holder.id(R.id.ImagesLayout3).visibility(View.GONE);
            }
            // This method itself fills image slots 4 to 9 below, from array indexes 3 to 8. It
            // shows the second row of images once there are more than three and the third row once
            // there are more than six. Images past the ninth get no slot here.
            bindImages(item, holder);

            int imageCount = item.getImages().length;
            holder.id(R.id.ImagesLayout).visibility(View.VISIBLE);
            if (imageCount > 3)
            {
                holder.id(R.id.ImagesLayout2).visibility(View.VISIBLE);
                holder.id(R.id.Image4).image(item.getImages()[3] + imageSuffix);
                // The value passed to the click listener is the array index plus one, so the
                // fourth image passes 4.
                setImageClickListener(holder, R.id.Image4, item, 3 + 1);
            }
            if (imageCount > 4)
            {
                holder.id(R.id.Image5).image(item.getImages()[4] + imageSuffix);
                setImageClickListener(holder, R.id.Image5, item, 4 + 1);
            }
            if (imageCount > 5)
            {
                holder.id(R.id.Image6).image(item.getImages()[5] + imageSuffix);
                setImageClickListener(holder, R.id.Image6, item, 5 + 1);
            }
            if (imageCount > 6)
            {
                holder.id(R.id.ImagesLayout3).visibility(View.VISIBLE);
                holder.id(R.id.Image7).image(item.getImages()[6] + imageSuffix);
                setImageClickListener(holder, R.id.Image7, item, 6 + 1);
            }
            if (imageCount > 7)
            {
                holder.id(R.id.Image8).image(item.getImages()[7] + imageSuffix);
                setImageClickListener(holder, R.id.Image8, item, 7 + 1);
            }
            if (imageCount > 8)
            {
                holder.id(R.id.Image9).image(item.getImages()[8] + imageSuffix);
                setImageClickListener(holder, R.id.Image9, item, 8 + 1);
            }
        }

        // The comment count is turned into a string by concatenation, and a tap on it asks the
        // activity to start a comment with a null argument rather than opening a new screen.
        holder.id(R.id.CommentCountButton).text("" + item.getCommentCount()).clicked(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.sendComment(null);
            }
        });
        // Support-button state and clicks are delegated to CircleUtils, which reads them from the
        // item.
        CircleUtils.bindSupportButton(item, holder);

        // article
        if (item.getArticle() != null)
        {
            holder.id(R.id.ShareArticle).visibility(View.VISIBLE);
            holder.id(R.id.tvPlayCode).visibility(View.VISIBLE).height(1);
            holder.id(R.id.Content).text(item.getContent());
            holder.id(R.id.Title).text(item.getArticle().getTitle());
            holder.id(R.id.Description).text(item.getArticle().getIntroduction());
            holder.id(R.id.ShareArticleRoot).clicked(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(v.getContext(), ArticleWebviewActivity.class);
                    intent.putExtra("webview_params", item.getArticle().get_id());
                    v.getContext().startActivity(intent);
                }
            });
        }
        else
        {
            // Hiding the article card in the else branch stops a recycled row from keeping a
            // previous article.
            holder.id(R.id.ShareArticle).visibility(View.GONE);
        }

        // The category label comes from the post's type id, resolved through CircleUtils with the
        // row's context.
        holder.id(R.id.circleType).text(CircleUtils.getCategoryTitle(item.getTypeId(), holder.getContext()));
        // 方案分享
        if (item.getSolution() != null)
        {
            String status = item.getSolution().getStatus();
            // The .00 pattern always prints two decimals and no leading zero, so 2.5 prints as
            // 2.50 and 0.5 prints as .50.
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            Context context = holder.getContext();
            // The switch needs a non-null type string, or it throws NullPointerException. ssq and
            // dlt share one branch, and fc3d and pl3 share another, passing either the fc3d or the
            // pl3 sub-object with a display name. Unknown types render no plan, but the row is
            // still marked bound.
            switch (item.getSolution().getType())
            {
                case "football":
                    bindFootballIssues(item, holder, status, decimalFormat, context);
                    break;

                case "jclq":
                    bindBasketballIssues(item, holder, status, decimalFormat, context);
                    break;
                case "ssq":
                case "dlt":
                    bindSsqDltPlan(viewHolder, item, holder, status);
                    break;
                case "fc3d":
                    bindFc3dPlan(viewHolder, item.getSolution().getFc3d(), holder, status, "福彩3D");
                    break;
                case "pl3":
                    bindFc3dPlan(viewHolder, item.getSolution().getPl3(), holder, status, "排列三");
                    break;

                default:
                    break;

            }

            // 用户信息
            View.OnClickListener mListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CircleUtils.openUserHomepage(item, holder.getContext());
                }
            };
            holder.id(R.id.HeadPortrait).clicked(mListener);
            holder.id(R.id.NickName).clicked(mListener);

            // Removing the row click stops the row from opening itself again while it is already
            // the detail view.
            viewHolder.itemView.setOnClickListener(null);
            bound = true;
        }
    }

    @Override
    protected void openPostDetail(int position, AQuery holder)
    {
        // 在这个界面，不需要跳转了
    }

    /**
     * 设置足球赛事内容
     *
     * @param holder 容器Holder
     */
    private void bindFootballIssues(CirclePostItemInfo item, AQuery holder,
                                    String status, DecimalFormat decimalFormat, Context context)
    {
        boolean bindSportSummary = bindSportSummary(item.getSolution().getFootball(), holder, status, decimalFormat, R.string.soccer);
        if (!bindSportSummary)
        {
            // Each match is appended as a new view to sharePlan, so running this twice on the same
            // row would duplicate the matches; the bound flag in bindViewHolder prevents that.
            for (int j = 0; j < item.getSolution().getFootball().getIssues().length; j++)
            {
                final CircleSolutionPostItemInfo.Sport.Issues issues = item.getSolution().getFootball().getIssues()[j];
                String tournaHomeAway = "" + issues.getIssue();
                // Keeps the last three characters of the issue value, then adds the league and
                // match time on new lines. The issue must be at least three characters long, or
                // substring throws StringIndexOutOfBoundsException.
                tournaHomeAway = tournaHomeAway.substring(tournaHomeAway.length() - 3) + "\n" + issues.getLeague();
                tournaHomeAway += "\n" + issues.getDisplayMatchTime();

                // bet content
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_jczq_bet_display, null);
                AQuery mHolder = new AQuery(linearLayout);
                mHolder.id(R.id.matchInfo).text(tournaHomeAway);
                // For football, buildChangeSpan gets the home team with the handicap and true as
                // its last argument, while the basketball branch passes false.
                mHolder.id(R.id.host).text(CircleUtils.buildChangeSpan(context, issues.getHomeTeam(), issues.getConcede(), true));
                mHolder.id(R.id.away).text(issues.getGuestTeam());
                // spfOdds and rqspfOdds are read as index 0 for win, 1 for draw and 2 for lose, so
                // each array must have at least three entries. The 1 passed to highlightText
                // equals the length of the one-character prefix before the odds.
                mHolder.id(R.id.win).text(CircleUtils.highlightText("胜"+issues.getSpfOdds()[0], context, false, 1));
                mHolder.id(R.id.draw).text(CircleUtils.highlightText("平"+issues.getSpfOdds()[1], context, false, 1));
                mHolder.id(R.id.lose).text(CircleUtils.highlightText("负"+issues.getSpfOdds()[2], context, false, 1));

                mHolder.id(R.id.JCWin).text(CircleUtils.highlightText("胜"+issues.getRqspfOdds()[0], context, false, 1));
                mHolder.id(R.id.JCDraw).text(CircleUtils.highlightText("平"+issues.getRqspfOdds()[1], context, false, 1));
                mHolder.id(R.id.JCLose).text(CircleUtils.highlightText("负"+issues.getRqspfOdds()[2], context, false, 1));


                // The id array and the odds array are parallel, pairing position by position: win
                // with spfOdds[0], lose with spfOdds[2], JCWin with rqspfOdds[0], JCLose with
                // rqspfOdds[2], draw with spfOdds[1] and JCDraw with rqspfOdds[1]. Reordering one
                // array without the other would grey out the wrong option.
                CircleUtils.greyOutZeroRates(mHolder,
                        new int[]{R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose,R.id.draw,R.id.JCDraw},
                        new double[]{issues.getSpfOdds()[0], issues.getSpfOdds()[2],issues.getRqspfOdds()[0],issues.getRqspfOdds()[2],issues.getSpfOdds()[1],issues.getRqspfOdds()[1]});

                String[] spf = issues.getSpf();
                String[] rqspf = issues.getRqspf();
                if (spf != null)
                {
                    // Picks are coded 3 for win, 1 for draw and 0 for lose. Each pick is coloured
                    // by applyMatchResult and then relabelled with the highlight flag set to true.
                    // Any other code is ignored. Null arrays skip the loop, and duplicate codes
                    // repeat the same work.
                    for (int i = 0; i < spf.length; i++)
                    {
                        switch (spf[i])
                        {
                            case "3":
                                applyMatchResult(status, mHolder, R.id.win, issues, false);
                                mHolder.id(R.id.win).text(CircleUtils.highlightText("胜"+issues.getSpfOdds()[0], holder.getContext(), true, 1));
                                break;
                            case "1":
                                applyMatchResult(status, mHolder, R.id.draw, issues, false);
                                mHolder.id(R.id.draw).text(CircleUtils.highlightText("平"+issues.getSpfOdds()[1], holder.getContext(), true, 1));
                                break;
                            case "0":
                                applyMatchResult(status, mHolder, R.id.lose, issues, false);
                                mHolder.id(R.id.lose).text(CircleUtils.highlightText("负"+issues.getSpfOdds()[2], holder.getContext(), true, 1));
                                break;
                        }
                    }
                }

                // The handicap picks use the same 3, 1 and 0 codes, mapped onto the JCWin, JCDraw
                // and JCLose views and the rqspfOdds values.
                if (rqspf != null)
                {
                    for (int i = 0; i < rqspf.length; i++)
                    {
                        switch (rqspf[i])
                        {
                            case "3":
                                applyMatchResult(status, mHolder, R.id.JCWin, issues, false);
                                mHolder.id(R.id.JCWin).text(CircleUtils.highlightText("胜"+issues.getRqspfOdds()[0], holder.getContext(), true, 1));
                                break;
                            case "1":
                                applyMatchResult(status, mHolder, R.id.JCDraw, issues, false);
                                mHolder.id(R.id.JCDraw).text(CircleUtils.highlightText("平"+issues.getRqspfOdds()[1], holder.getContext(), true, 1));
                                break;
                            case "0":
                                applyMatchResult(status, mHolder, R.id.JCLose, issues, false);
                                mHolder.id(R.id.JCLose).text(CircleUtils.highlightText("负"+issues.getRqspfOdds()[2], holder.getContext(), true, 1));
                                break;
                        }
                    }
                }

                // add the bet content view in succession to the outer bet share container.
                linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_box_frame));
                ((LinearLayout)holder.id(R.id.sharePlan).getView()).addView(linearLayout);
            }
        }
    }

    /**
     * 双色球内容
     */
    private void bindSsqDltPlan(com.marshalchen.ultimaterecyclerview.e holder,
                                CirclePostItemInfo item,
                                AQuery aq,
                                String status)
    {
        // The first call finds the ViewStub and inflates it, replacing it in the hierarchy. Later
        // lookups find the inflated view instead, so the instanceof check avoids a
        // ClassCastException.
        View view = holder.itemView.findViewById(R.id.ShareSsqDltPlan);
        if (view instanceof ViewStub)
        {
            view = ((ViewStub) view).inflate();
        }
        // Both title TextViews are looked up inside the SsqDltTitle include of the inflated plan.
        // matchCount takes the draw state and planType takes the lottery name plus issue.
        TextView tvDxDs = (TextView) view.findViewById(R.id.SsqDltTitle).findViewById(R.id.matchCount);
        TextView tvTypeCycle = (TextView) view.findViewById(R.id.SsqDltTitle).findViewById(R.id.planType);

        // info is only assigned for the ssq and dlt types, which are the only ones bindViewHolder
        // sends here. For any other type it would stay null and the status branches would throw.
        CircleSolutionPostItemInfo.SsqAndDltInfo info = null;
        String ssqStr = "";
        if (item.getSolution().getType().equals("ssq"))
        {
            info = item.getSolution().getSsq();
            ssqStr = aq.getContext().getString(R.string.ssq) + info.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
        }
        else if (item.getSolution().getType().equals("dlt"))
        {
            info = item.getSolution().getDlt();
            ssqStr = aq.getContext().getString(R.string.dlt) + info.getDisplayIssue() + aq.getContext().getString(R.string.cycle);
        }
        tvTypeCycle.setText(ssqStr);

        String state = status;
        // In init and processing, the rows are drawn without results. In bonus and done, the
        // per-group results from getBonus() and the drawn numbers from getResult() are passed to
        // bindBallRow. Any other status leaves the title text and rows unset.
        switch (state)
        {
            case "init":
            case "processing":
                tvDxDs.setText("未开奖");
                // Each group is bound only when present, and each targets its own ViewStub id with
                // its own tag drawable and label.
                if (info.getJh() != null)
                    bindBallRow(info.getJh(), R.id.JianHao, R.drawable.ssq_tuijian, aq.getContext().getString(R.string.jianhao), aq, null, null);

                if (info.getSh() != null)
                    bindBallRow(info.getSh(), R.id.ShaHao, R.drawable.ssq_sha, aq.getContext().getString(R.string.shahao), aq, null, null);

                if (info.getDh() != null)
                    bindBallRow(info.getDh(), R.id.DanHao, R.drawable.ssq_dan, aq.getContext().getString(R.string.danhao), aq, null, null);

                break;

            case "bonus":
            case "done":

                tvDxDs.setText("已开奖");
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results jhResult = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results shResult = null;
                CircleSolutionPostItemInfo.SsqAndDltInfo.Results dhResult = null;
                // When getBonus() is null, all three result values stay null, and bindBallRow then
                // colours the balls from the drawn numbers alone.
                if (info.getBonus() != null)
                {
                    jhResult = info.getBonus().getJh();
                    shResult = info.getBonus().getSh();
                    dhResult = info.getBonus().getDh();
                }

                if (info.getJh() != null)
                    bindBallRow(info.getJh(), R.id.JianHao, R.drawable.ssq_tuijian, aq.getContext().getString(R.string.jianhao), aq, jhResult, info.getResult());

                if (info.getSh() != null)
                    bindBallRow(info.getSh(), R.id.ShaHao, R.drawable.ssq_sha, aq.getContext().getString(R.string.shahao), aq, shResult, info.getResult());

                if (info.getDh() != null)
                    bindBallRow(info.getDh(), R.id.DanHao, R.drawable.ssq_dan, aq.getContext().getString(R.string.danhao), aq, dhResult, info.getResult());
                break;

        }

    }

    /**
     * 3D和排列三
     */
    private void bindFc3dPlan(com.marshalchen.ultimaterecyclerview.e holder,
                              FC3DInfo info,
                              AQuery aq,
                              String status,
                              String sType)
    {
        // Inflates the 3D plan stub once, or reuses the already inflated view on later calls, in
        // the same way as the ssq and dlt branch.
        View view = holder.itemView.findViewById(R.id.Share3DPlan);
        if (view instanceof ViewStub)
        {
            view = ((ViewStub) view).inflate();
        }
        // The two title TextViews are stored in the static SharedViews fields rather than set
        // here, so the stored references outlive this call and are replaced by the next bind.
        SharedViews.firstText = (TextView) view.findViewById(R.id.SsqDltTitle).findViewById(R.id.matchCount);
        SharedViews.secondText = (TextView) view.findViewById(R.id.SsqDltTitle).findViewById(R.id.planType);


    }

    /**
     * 足球和篮球：xx串x
     *
     * @param data   数据源
     * @param aq     容器Holder
     * @param status 状态
     * @param df     数值格式化工具
     */
    private boolean bindSportSummary(CircleSolutionPostItemInfo.Sport data,
                                     AQuery aq,
                                     String status,
                                     DecimalFormat df,
                                     int sportType)
    {

        // Returns true only when data is null, and callers then skip building per-match rows.
        // Every non-null plan returns false, whatever its status.
        boolean isBonus = false;

        if (data == null)
        {
            isBonus = true;
        }
        else
        {
            // 球赛类型,足球或者篮球
            aq.id(R.id.planType).text(sportType);

            // 球赛容器显示
            aq.id(R.id.sharePlan).visibility(View.VISIBLE);
            aq.id(R.id.tvPlayCode).visibility(View.VISIBLE);

            String cardSize = "";
            // Several matches show the count followed by the matchCount string, for example 3 and
            // that suffix. One match shows the single-match label. An empty issues array also
            // takes the single-match label, and a null array throws.
            if (data.getIssues().length > 1)
            {
                cardSize = data.getIssues().length + aq.getContext().getString(R.string.matchCount);
            }
            else
            {
                cardSize = "单关";
            }
            double top;
            double bottom;
            String playcode;
            // init, and any status not listed, shows progress and the predicted prize. bonus shows
            // the won amount, and done shows no win. processing has no case of its own, so it
            // takes the init and default branch.
            switch (status)
            {
                case "init":
                default:
                    // 过关、共几串
                    int i = data.getDoneCount();
                    if (i > 0)
                    {
                        aq.id(R.id.matchCount).text(cardSize + "(已开" + i + "场)");
                    }
                    else
                    {
                        aq.id(R.id.matchCount).text(cardSize + "(未开奖)");
                    }

                    // 根据玩法计算赔率,选项的玩法
                    top = data.getTopOdds() * 2;
                    bottom = data.getBottomOdds() * 2;
                    String strCode = "";
                    playcode = data.getPlayCode();
                    // Play code 1&1 maps to the single-match label. Any other code has & replaced
                    // by the joining character, so 2&1 shows as 2, the joining character and 1. A
                    // null play code throws in replace.
                    if ("1&1".equals(playcode))
                    {
                        strCode = "单关";
                    }
                    else
                    {
                        strCode = playcode.replace("&", "串");
                    }
                    String strMoney = "";
                    // 预期奖金
                    if (top == bottom)
                    {
                        strMoney = strCode + " 预测奖金" + df.format(bottom);
                    }
                    else
                    {
                        strMoney = strCode + " 预测奖金" + df.format(bottom);
                        strMoney += "-" + df.format(top);
                    }
                    aq.id(R.id.tvPlayCode).text(strMoney);
                    break;

                case "bonus":
                    // 过关、共几串
                    aq.id(R.id.matchCount).text(cardSize + "(中奖)");
                    // The bonus is doubled like the odds, so a bonus of 40 displays as 80.00.
                    top = data.getBonus() * 2;
                    aq.id(R.id.tvPlayCode).text("中奖金额  " + df.format(top));
                    break;

                case "done":
                    // done is treated as drawn without a win, and the summary and play line both
                    // show the no-win text.
                    aq.id(R.id.matchCount).text(cardSize + "(未中奖)");
                    aq.id(R.id.tvPlayCode).text("未中奖");
                    break;
            }
        }

        return isBonus;
    }

    /**
     * 篮球内容
     */
    private void bindBasketballIssues(CirclePostItemInfo item, AQuery holder, String status, DecimalFormat decimalFormat,
                                      Context context)
    {
        // Mirrors the football path for basketball: the summary first, then one framed view per
        // match from the jclq plan, whose odds and pick codes use a different layout.
        boolean bindSportSummary = bindSportSummary(item.getSolution().getJclq(), holder, status, decimalFormat, R.string.basketball);
        if (!bindSportSummary)
        {
            for (int j = 0; j < item.getSolution().getJclq().getIssues().length; j++)
            {
                final CircleSolutionPostItemInfo.Sport.Issues issues = item.getSolution().getJclq().getIssues()[j];
                String tournaHomeAway = "" + issues.getIssue();
                // Like football, the issue value must be at least three characters, or substring
                // throws.
                tournaHomeAway = tournaHomeAway.substring(tournaHomeAway.length() - 3) + "\n" + issues.getLeague();
                tournaHomeAway += "\n" + issues.getDisplayMatchTime();

                // bet content
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_jclq_bet_display, null);
                AQuery mHolder = new AQuery(linearLayout);
                mHolder.id(R.id.matchInfo).text(tournaHomeAway);
                // false as the last argument marks the basketball form of the handicap span,
                // compared with true in the football path.
                mHolder.id(R.id.host).text(CircleUtils.buildChangeSpan(context, issues.getHomeTeam(), issues.getConcede(), false));
                mHolder.id(R.id.away).text(issues.getGuestTeam());
                // Basketball odds are reversed relative to the labels: index 1 is the home win and
                // index 0 the home loss. The 2 equals the length of the two-character prefix.
                mHolder.id(R.id.win).text(CircleUtils.highlightText("主胜"+issues.getSfOdds()[1], context, false, 2));
                mHolder.id(R.id.lose).text(CircleUtils.highlightText("主负"+issues.getSfOdds()[0], context, false, 2));
                mHolder.id(R.id.JCWin).text(CircleUtils.highlightText("主胜"+issues.getRfsfOdds()[1], context, false, 2));
                mHolder.id(R.id.JCLose).text(CircleUtils.highlightText("主负"+issues.getRfsfOdds()[0], context, false, 2));
                // The last argument equals the length of the label's first line: a three-character
                // prefix (two characters and a space) plus the total-points base, so a base of
                // 180.5 gives 8. getDxfBase() must be non-null or length() throws.
                mHolder.id(R.id.dxfLarge).text(CircleUtils.highlightText("大分 " + issues.getDxfBase()+"\n"+issues.getDxfOdds()[0] ,
                                                          mHolder.getContext(),
                                                          false,
                                                          issues.getDxfBase().length()+3)).background(R.color.ListViewBg);
                mHolder.id(R.id.dxfSmall).text(CircleUtils.highlightText("小分 " + issues.getDxfBase()+"\n"+issues.getDxfOdds()[1] , mHolder.getContext() ,
                                                          false,
                                                          issues.getDxfBase().length()+3)).background(R.color.ListViewBg);


                // The id and odds arrays pair by position. win goes with sfOdds[1] and lose with
                // sfOdds[0], the same reversed order used for the labels, while dxfLarge and
                // dxfSmall go with dxfOdds[0] and dxfOdds[1].
                CircleUtils.greyOutZeroRates(mHolder,
                        new int[]{R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose,R.id.dxfLarge,R.id.dxfSmall},
                        new double[]{issues.getSfOdds()[1], issues.getSfOdds()[0],issues.getRfsfOdds()[1],issues.getRfsfOdds()[0],issues.getDxfOdds()[0],issues.getDxfOdds()[1]});

                String[] sf = issues.getSf();
                String[] rfsf = issues.getRfsf();
                String[] dxf = issues.getDxf();
                if (sf != null)
                {
                    // Basketball pick codes are 1 for a home win and 2 for a home loss, and
                    // applyMatchResult is told isBasketball so its comparison flags match these
                    // codes.
                    for (int i = 0; i < sf.length; i++)
                    {
                        switch (sf[i])
                        {
                            case "1":
                                applyMatchResult(status, mHolder, R.id.win, issues, true);
                                mHolder.id(R.id.win).text(CircleUtils.highlightText("主胜"+issues.getSfOdds()[1], mHolder.getContext(), true, 2));
                                break;
                            case "2":
                                applyMatchResult(status, mHolder, R.id.lose, issues, true);
                                mHolder.id(R.id.lose).text(CircleUtils.highlightText("主负"+issues.getSfOdds()[0], mHolder.getContext(), true, 2));
                                break;
                        }
                    }
                }

                if (rfsf != null)
                {
                    for (int i = 0; i < rfsf.length; i++)
                    {
                        switch (rfsf[i])
                        {
                            case "1":
                                applyMatchResult(status, mHolder, R.id.JCWin, issues, true);
                                mHolder.id(R.id.JCWin).text(CircleUtils.highlightText("主胜"+issues.getRfsfOdds()[1], mHolder.getContext(), true, 2));
                                break;
                            case "2":
                                applyMatchResult(status, mHolder, R.id.JCLose, issues, true);
                                mHolder.id(R.id.JCLose).text(CircleUtils.highlightText("主负"+issues.getRfsfOdds()[0], mHolder.getContext(), true, 2));
                                break;
                        }
                    }
                }

                // Total-points picks use 1 for over and 2 for under. On a match they are
                // relabelled with 0 as the highlight argument, unlike the unpicked labels above.
                if (dxf != null && dxf.length > 0)
                {
                    for (String anInt : dxf)
                    {
                        switch (anInt)
                        {
                            case "1":
                                applyMatchResult(status, mHolder, R.id.dxfLarge, issues, true);
                                mHolder.id(R.id.dxfLarge).text(CircleUtils.highlightText("大分 " + issues.getDxfBase()+"\n"+issues.getDxfOdds()[0], mHolder.getContext(), true, 0));
                                break;
                            case "2":
                                applyMatchResult(status, mHolder, R.id.dxfSmall, issues, true);
                                mHolder.id(R.id.dxfSmall).text(CircleUtils.highlightText("小分 " + issues.getDxfBase()+"\n"+issues.getDxfOdds()[1], mHolder.getContext(), true, 0));
                                break;
                        }
                    }
                }

                // Same append as football: each framed match view is added to sharePlan, in issue
                // order.
                linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_box_frame));
                ((LinearLayout)holder.id(R.id.sharePlan).getView()).addView(linearLayout);
            }
        }
    }

    /**
     * 通用球号
     */
    protected void bindBallRow(final CircleSolutionPostItemInfo.SsqAndDltInfo.Balls balls, int resId, int drawableIds, String groupText, AQuery aq, CircleSolutionPostItemInfo.SsqAndDltInfo.Results results, CircleSolutionPostItemInfo.SsqAndDltInfo.Balls origBalls)
    {
        // A group with neither red nor blue numbers is skipped, and its ViewStub stays uninflated
        // and unseen.
        if (balls.getRed() == null && balls.getBlue() == null)
            return;

        int blueLenght = 0;
        int redLenght = 0;
        if (balls.getBlue() != null)
        {
            blueLenght = balls.getBlue().length;
        }

        if (balls.getRed() != null)
        {
            redLenght = balls.getRed().length;
        }

        // resId must still point to an uninflated ViewStub, since the cast and inflate would fail
        // once it has been replaced. The bound flag in bindViewHolder keeps this from running
        // twice on a row.
        int totalLeng = blueLenght + redLenght;
        if (totalLeng > 0)
        {
            View view = ((ViewStub) aq.id(resId).getView()).inflate();
            TextView textView = (TextView) view.findViewById(R.id.typeTag);
            textView.setText(groupText);
            textView.setBackgroundDrawable(aq.getContext().getResources().getDrawable(drawableIds));


            FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.numberLayout);
            // Children of numberLayout line up with balls: the first redLenght children show the
            // red numbers and the next blueLenght show the blue ones. The layout must hold at
            // least that many children. Each child is either a ViewStub, inflated on first use, or
            // an existing TextView made visible again.
            for (int i = 0; i < redLenght + blueLenght; i++)
            {
                // RecommendViewCache's static fields serve as scratch storage and are cleared
                // before this method returns.
                RecommendViewCache.headerView = flowLayout.getChildAt(i);
                if (i < redLenght)
                {
                    // 布局优化
                    if (RecommendViewCache.headerView instanceof ViewStub)
                    {
                        RecommendViewCache.titleView = (TextView) ((ViewStub) RecommendViewCache.headerView).inflate();
                    }
                    else
                    {
                        RecommendViewCache.titleView = (TextView) RecommendViewCache.headerView;
                        RecommendViewCache.titleView.setVisibility(View.VISIBLE);
                    }

                    // 计算红球状态
                    if (results != null)
                    {
                        if (results.getRed() != null)
                        {
                            int[] redRes = results.getRed();
                            // red results are positions within the red group. Every non-matching
                            // entry before a match sets the losing background, and a match then
                            // sets the winning one. With red results {0, 2}, ball 2 ends up with
                            // the winning background. An empty array leaves every ball losing.
                            RecommendViewCache.titleView.setBackgroundResource(R.drawable.red_ball_lose);
                            for (int item : redRes)
                            {
                                if (i == item)
                                {
                                    RecommendViewCache.titleView.setBackgroundResource(R.drawable.circle_red_ball);
                                    break;
                                }
                                RecommendViewCache.titleView.setBackgroundResource(R.drawable.red_ball_lose);
                            }
                        }
                        else
                        {
                            CircleUtils.setRedBallBackground(origBalls, RecommendViewCache.titleView);
                        }
                    }
                    else
                    {
                        CircleUtils.setRedBallBackground(origBalls, RecommendViewCache.titleView);
                    }

                    // The red text is taken from the same index i, since red balls occupy the
                    // first positions.
                    RecommendViewCache.titleView.setText(balls.getRed()[i]);
                }
                else if (redLenght <= i && i < (blueLenght + redLenght))
                {
                    // 布局优化
                    if (RecommendViewCache.headerView instanceof ViewStub)
                    {
                        RecommendViewCache.titleView = (TextView) ((ViewStub) RecommendViewCache.headerView).inflate();
                    }
                    else
                    {
                        RecommendViewCache.titleView = (TextView) RecommendViewCache.headerView;
                        RecommendViewCache.titleView.setVisibility(View.VISIBLE);
                    }

                    // Blue results are positions within the blue group, so they are offset by
                    // redLenght before comparing. With 6 red balls and blue results {1}, child 7
                    // gets the winning background. As with red, an empty array leaves every blue
                    // ball losing.
                    if (results != null)
                    {
                        if (results.getBlue() != null)
                        {
                            int[] blueRes = results.getBlue();
                            RecommendViewCache.titleView.setBackgroundResource(R.drawable.blue_ball_lose);
                            for (int item : blueRes)
                            {
                                if (i == redLenght + item)
                                {
                                    RecommendViewCache.titleView.setBackgroundResource(R.drawable.circle_blue_ball);
                                    break;
                                }
                                RecommendViewCache.titleView.setBackgroundResource(R.drawable.blue_ball_lose);
                            }
                        }
                        else
                        {
                            CircleUtils.setBlueBallBackground(origBalls, RecommendViewCache.titleView);
                        }
                    }
                    else
                    {
                        CircleUtils.setBlueBallBackground(origBalls, RecommendViewCache.titleView);
                    }

                    // Blue text is read at i - redLenght, so child 6 shows the first blue number
                    // when there are 6 red balls.
                    RecommendViewCache.titleView.setText(balls.getBlue()[i - redLenght]);
                }
                else
                {
                    // 布局优化
                    if (!(RecommendViewCache.headerView instanceof ViewStub))
                    {
                        RecommendViewCache.headerView.setVisibility(View.GONE);
                    }
                }
            }

            // The shared cache fields are cleared so no view outlives this bind.
            RecommendViewCache.headerView = null;
            RecommendViewCache.titleView = null;
            RecommendViewCache.footerView = null;
        }
    }

    /**
     * 赛事结果及对应的投注选项的颜色该变。
     * @param status    方案状态
     * @param holder    胜平负的viewHolder
     * @param sourceId  投注的赛事
     * @param mIssue    赛事详情
     * @param isBasketball  篮球赛事标志 true 篮球, false or default都是足球。
     */
    public void applyMatchResult(String status, AQuery holder,
                                 int sourceId,
                                 CircleSolutionPostItemInfo.Sport.Issues mIssue, boolean isBasketball)
    {
        // 默认是足球的，
        String hostGoal = "" + mIssue.getHomeGoal();
        String awayGoal = "" + mIssue.getGuestGoal();
        // Football results code a home win as 3 and a loss as 0. Basketball uses 1 and 2, so the
        // flags are switched in the block below.
        String winFlag = "3"; // 主胜
        String loseFlag = "0"; // 主负
        if (isBasketball){
            hostGoal = "" + mIssue.getHomeScore();
            awayGoal = "" + mIssue.getGuestScore();
            winFlag = "1";
            loseFlag = "2";
        }
        // The status must be non-null or the switch throws. init delegates to setVsLabelTwice;
        // processing, bonus and done use the bonus data; any other value applies the plain vs
        // label once.
        switch (status)
        {
            case "init":
                setVsLabelTwice(holder, sourceId);
                break;

            case "processing":
            case "bonus":
            case "done":
                // 可能还未开赛,显示VS标签,满足胜平负,让球等等。
                if (mIssue.getBonus() == null)
                {
                    holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textGreyFour)).text("VS");
                    holder.id(sourceId).backgroundColor(holder.getContext().getResources().getColor(R.color.textNewRed2));
                }
                else
                {
                    // Basketball prints the away score first. For example, home 102 and away 98
                    // shows as 98 : 102, while football shows home : away.
                    if (isBasketball){
                        holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textNewRed2)).text(awayGoal + " : " + hostGoal);
                    } else {
                        holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textNewRed2)).text(hostGoal + " : " + awayGoal);
                    }

                    // Only a settled bonus compares the result with this option's flag. Otherwise
                    // the option gets the grey background.
                    if (mIssue.getBonus().isBonus())
                    {

                        // 根据两者对比结果,设置当前投注项的背景
                        String spf = mIssue.getBonus().getSpfResult();
                        String rqspf = mIssue.getBonus().getRqspfResult();
                        // dxf stays null for football, where the dxfLarge and dxfSmall cases are
                        // never reached because football views have no total-points options.
                        String dxf = null;
                        if (isBasketball){
                            spf = mIssue.getBonus().getSfResult();
                            rqspf = mIssue.getBonus().getRfsfResult();
                            dxf = mIssue.getBonus().getDxfResult();

                        }
                        // Draw options always compare against 1, and total-points options compare
                        // against 1 for over and 2 for under. An id outside these cases gets the
                        // grey background.
                        switch (sourceId)
                        {
                            case R.id.win:
                                CircleUtils.updateMatchColor(holder, sourceId, spf, winFlag);
                                break;

                            case R.id.draw:
                                CircleUtils.updateMatchColor(holder, sourceId, spf, "1");
                                break;

                            case R.id.lose:
                                CircleUtils.updateMatchColor(holder, sourceId, spf, loseFlag);
                                break;

                            case R.id.JCWin:
                                CircleUtils.updateMatchColor(holder, sourceId, rqspf, winFlag);
                                break;

                            case R.id.JCDraw:
                                CircleUtils.updateMatchColor(holder, sourceId, rqspf, "1");
                                break;

                            case R.id.JCLose:
                                CircleUtils.updateMatchColor(holder, sourceId, rqspf, loseFlag);
                                break;
                            case R.id.dxfLarge:
                                CircleUtils.updateMatchColor(holder, sourceId, dxf, "1");
                                break;
                            case R.id.dxfSmall:
                                CircleUtils.updateMatchColor(holder, sourceId, dxf, "2");
                                break;
                            default:
                                holder.id(sourceId).backgroundColor(holder.getContext().getResources().getColor(R.color.GreyBg));
                                break;
                        }
                    }
                    else
                    {
                        holder.id(sourceId).backgroundColor(holder.getContext().getResources().getColor(R.color.GreyBg));
                    }
                }
                break;

            default:
                CircleUtils.setVsLabel(holder, sourceId);
                break;
        }
    }

    // "init" falls through to the default label handling, so the label is applied twice
    private void setVsLabelTwice(AQuery holder, int sourceId)
    {
        CircleUtils.setVsLabel(holder, sourceId);
        CircleUtils.setVsLabel(holder, sourceId);
    }

}
