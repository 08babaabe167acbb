/*
 * Binds one post row in a recycler list and, when the post has a solution, fills its match-plan
 * panel with odds, selections and result colouring. bindViewHolder binds the post, finds or
 * inflates the plan view, writes the match-count label from the status, then calls bindSolution.
 * bindSolution draws every odds cell plain and then restyles each selected cell through
 * bindSpfResult, bindRqspfResult and styleResultCell. Its protected hooks for sport block, issue
 * count, selections, odds layout and labels let a subclass reuse this flow for another sport.
 * status, matchCount and doneCount are instance fields written during each bind and read by later
 * steps, so they hold the values of the row bound most recently.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.Date;
import java.util.List;

public class FootballBinder extends CirclePostBinder {
    /**
     * Issue count of the row being bound: 0 or 1 produces "单关", while 3 produces "3" followed by
     * the matchCount string resource.
     */
    protected int matchCount = 0;
    /**
     * Solution status of the last row that had a solution; a row without a solution does not reset
     * it. Every result-styling call in both binders passes this field to styleResultCell.
     */
    protected String status;
    /**
     * Refers to the plan view of the row this binder bound most recently.
     */
    private View planView;
    /**
     * Reloaded only for "processing" or "done" status, and read only in those two label branches,
     * so a stale value from another row is never shown.
     */
    protected int doneCount;

    public FootballBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }

    /**
     * String resource written to the planType cell in bindSolution.
     */
    protected int getSportNameRes(){
        return R.string.soccer;
    }

    /**
     * Returning true makes bindViewHolder return after the plan view is visible, without setting
     * any label or cell inside it.
     */
    protected boolean isFootballMissing(CirclePostItemInfo data) {
        return data.getSolution().getFootball() == null;
    }

    /**
     * Returns 0 when the football block or its issue array is null; bindViewHolder stores the
     * result in matchCount.
     */
    protected int getIssueCount(CircleSolutionPostItemInfo data) {
        return data.getFootball() != null && data.getFootball().getIssues() != null ? data.getFootball().getIssues().length : 0;
    }

    protected boolean isHandicapShown() {
        return true;
    }

    /**
     * Only the first issue of a plan is displayed; a null result makes bindSolution return before
     * it touches any cell.
     */
    protected CircleSolutionPostItemInfo.Sport.Issues getFirstIssue(CircleSolutionPostItemInfo solution) {
        return solution.getFootball() != null && solution.getFootball().getIssues() != null ? solution.getFootball().getIssues()[0] : null;
    }

    /**
     * Called only for "processing" or "done" status, after isFootballMissing has returned false.
     */
    protected void loadDoneCount(CirclePostItemInfo data) {
        doneCount = data.getSolution().getFootball().getDoneCount();
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent supplies only layout
     * parameters and the recycler attaches the row itself.
     */
    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext())
                .inflate(R.layout.circle_home_page_post_item, parentViewGroup, false);
        BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        return holder;
    }

    /**
     * Handicap odds are ordered win, draw, loss at indices 0, 1 and 2. For example, {1.5, 3.2,
     * 4.8} produce "胜1.5", "平3.2" and "负4.8", all on the plain background.
     */
    protected void bindHandicapOdds(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue) {
        holder.id(R.id.JCWin).text(CircleUtils.highlightText("胜" + issue.getRqspfOdds()[0], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        holder.id(R.id.JCDraw).text(CircleUtils.highlightText("平" + issue.getRqspfOdds()[1], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        holder.id(R.id.JCLose).text(CircleUtils.highlightText("负" + issue.getRqspfOdds()[2], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        // Ids and odds are paired by position (win/0, lose/2, draw/1), so reordering one array
        // requires reordering the other.
        CircleUtils.greyOutZeroRates(holder, new int[]{R.id.JCWin, R.id.JCLose, R.id.JCDraw}, new double[]{issue.getRqspfOdds()[0], issue.getRqspfOdds()[2], issue.getRqspfOdds()[1]});
    }

    /**
     * Code "3" marks the win cell, "1" the draw cell and "0" the loss cell, matching the football
     * win/lose codes in styleResultCell. Other codes are ignored.
     */
    protected void bindSpfResult(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue, String spfResult) {
        switch (spfResult) {
            case "3":
                styleResultCell(status, holder, R.id.win, issue, false);
                holder.id(R.id.win).text(CircleUtils.highlightText("胜" + issue.getSpfOdds()[0], holder.getContext(), true, 1));
                break;
            case "1":
                styleResultCell(status, holder, R.id.draw, issue, false);
                holder.id(R.id.draw).text(CircleUtils.highlightText("平" + issue.getSpfOdds()[1], holder.getContext(), true, 1));
                break;
            case "0":
                styleResultCell(status, holder, R.id.lose, issue, false);
                holder.id(R.id.lose).text(CircleUtils.highlightText("负" + issue.getSpfOdds()[2], holder.getContext(), true, 1));
                break;
        }
    }

    /**
     * Uses the same "3"/"1"/"0" codes, applied to the handicap cells and checked against the rqspf
     * result.
     */
    protected void bindRqspfResult(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue, String rqspfResult) {
        switch (rqspfResult) {
            case "3":
                styleResultCell(status, holder, R.id.JCWin, issue, false);
                holder.id(R.id.JCWin).text(CircleUtils.highlightText("胜" + issue.getRqspfOdds()[0], holder.getContext(), true, 1));
                break;
            case "1":
                styleResultCell(status, holder, R.id.JCDraw, issue, false);
                holder.id(R.id.JCDraw).text(CircleUtils.highlightText("平" + issue.getRqspfOdds()[1], holder.getContext(), true, 1));
                break;
            case "0":
                styleResultCell(status, holder, R.id.JCLose, issue, false);
                holder.id(R.id.JCLose).text(CircleUtils.highlightText("负" + issue.getRqspfOdds()[2], holder.getContext(), true, 1));
                break;
        }
    }

    /**
     * A null array skips restyling; an empty array redraws the plain odds in bindSolution.
     */
    protected String[] getSpfSelections(CircleSolutionPostItemInfo.Sport.Issues issue) {
        return issue.getSpf();
    }

    protected String[] getRqspfSelections(CircleSolutionPostItemInfo.Sport.Issues issue) {
        return issue.getRqspf();
    }

    /**
     * bindViewHolder looks up this id before falling back to the ViewStubLayout stub.
     */
    protected int getShareLayoutId() {
        return R.id.ShareFootballPlanLayout;
    }

    /**
     * Uses the same win/draw/loss index order as bindHandicapOdds, applied to the plain result
     * cells.
     */
    protected void bindSpfOdds(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue) {
        holder.id(R.id.win).text(CircleUtils.highlightText("胜" + issue.getSpfOdds()[0], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        holder.id(R.id.draw).text(CircleUtils.highlightText("平" + issue.getSpfOdds()[1], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        holder.id(R.id.lose).text(CircleUtils.highlightText("负" + issue.getSpfOdds()[2], holder.getContext(), false, 1)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        CircleUtils.greyOutZeroRates(holder, new int[]{R.id.win, R.id.lose, R.id.draw}, new double[]{issue.getSpfOdds()[0], issue.getSpfOdds()[2], issue.getSpfOdds()[1]});
    }

    /**
     * The order of steps matters: the post is bound, the plan view is located, and the count label
     * and status are set before bindSolution runs, because bindSolution and styleResultCell read
     * the status field.
     */
    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        CirclePostItemInfo data = items.get(position);
        bindPostView(holder.itemView, data, position);
        // When the plan layout id is not found, the ViewStubLayout stub is used instead and
        // inflated below the first time it is needed.
        planView = holder.itemView.findViewById(getShareLayoutId());
        matchCount = getIssueCount(data.getSolution());

        if (planView == null) {
            planView = holder.itemView.findViewById(R.id.ViewStubLayout);
        }

        if (data.getSolution() != null) {
            status = data.getSolution().getStatus();

            // A ViewStub can be inflated only once, and the inflated view takes its place in the
            // hierarchy, so planView is reassigned to the returned view.
            if (planView instanceof ViewStub) {
                planView = ((ViewStub) planView).inflate();
            } else {
                planView.setVisibility(View.VISIBLE);
            }

            if (isFootballMissing(data)) {
                return;
            }
            AQuery h = new AQuery(planView);
            if (status != null) {
                if (("processing".equals(status) || "done".equals(status))) {
                    loadDoneCount(data);
                }
                // The single-match label is used for 0 or 1 issues; more issues give the count
                // followed by the resource text.
                String matchCountStr = "单关";
                if (matchCount > 1) {
                    matchCountStr = matchCount + h.getContext().getString(R.string.matchCount);
                }
                // processing with doneCount 2 shows "(已开2场)", done with a positive count shows
                // "(未中奖)", bonus shows "(中奖)", and init, unknown statuses or a zero count show
                // "(未开奖)".
                switch (status) {
                    case "init":
                        h.id(R.id.matchCount).text(matchCountStr + "(未开奖)");
                        break;
                    case "processing":
                        if (doneCount > 0) {
                            h.id(R.id.matchCount).text(matchCountStr + "(已开" + doneCount + "场)");
                        } else {
                            h.id(R.id.matchCount).text(matchCountStr + "(未开奖)");
                        }
                        break;
                    case "done":
                        if (doneCount > 0) {
                            h.id(R.id.matchCount).text(matchCountStr + "(未中奖)");
                        } else {
                            h.id(R.id.matchCount).text(matchCountStr + "(未开奖)");
                        }
                        break;
                    case "bonus":
                        h.id(R.id.matchCount).text(matchCountStr + "(中奖)");
                        break;
                    default:
                        h.id(R.id.matchCount).text(matchCountStr + "(未开奖)");
                        break;
                }
            }
            // Runs even when status is null; in that case styleResultCell treats the status as an
            // empty string.
            bindSolution(h, data.getSolution());
        } else {
            // Without a solution, an inflated plan view is hidden, while an uninflated stub is
            // left alone.
            if (!(planView instanceof ViewStub)) {
                planView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both markets are first drawn plain, then each selection code restyles its own cell, so
     * several codes highlight several cells. Afterwards the team names, the sport name and the
     * match info are written.
     */
    protected void bindSolution(AQuery holder, CircleSolutionPostItemInfo solution) {
        CircleSolutionPostItemInfo.Sport.Issues firstIssue = getFirstIssue(solution);
        if(firstIssue == null)
            return;
        String[] spfSelection = getSpfSelections(firstIssue);
        String[] rqspfSelection = getRqspfSelections(firstIssue);

        bindSpfOdds(holder, firstIssue);
        bindHandicapOdds(holder, firstIssue);

        if (spfSelection != null) {
            if (spfSelection.length > 0) {
                for (int i = 0; i < spfSelection.length; i++) {
                    String spf = spfSelection[i];
                    bindSpfResult(holder, firstIssue, spf);
                }
            } else {
                bindSpfOdds(holder, firstIssue);
            }
        }

        if (rqspfSelection != null) {
            if (rqspfSelection.length > 0) {
                for (int i = 0; i < rqspfSelection.length; i++) {
                    String rqspf = rqspfSelection[i];
                    bindRqspfResult(holder, firstIssue, rqspf);
                }
            } else {
                bindHandicapOdds(holder, firstIssue);
            }
        }

        holder.id(R.id.host).text(CircleUtils.buildChangeSpan(holder.getContext(), firstIssue.getHomeTeam(), firstIssue.getConcede(), isHandicapShown()));
        holder.id(R.id.away).text(firstIssue.getGuestTeam());
        holder.id(R.id.planType).text(getSportNameRes());
        // An issue number of 0 skips the matchInfo text. Otherwise the last three digits of the
        // issue are used, so issue 301003 gives "003"; the number needs at least three digits.
        if (firstIssue.getIssue() != 0) {
            String issueStr = firstIssue.getIssue() + "";
            // getMatchTime() is treated as epoch milliseconds, and Date.getDay() returns a local
            // weekday from 0 (Sunday) to 6.
            Date d = new Date(firstIssue.getMatchTime());
            holder.id(R.id.matchInfo).text("周" + AppUtils.weekdayName(d.getDay(), holder.getContext()) + " " + issueStr.substring(issueStr.length() - 3, issueStr.length()) + "\n" + firstIssue.getLeague() + "\n" + firstIssue.getDisplayMatchTime());
        }
    }

    /**
     * For "processing", "done" and "bonus", the vs label shows the score once bonus data exists.
     * If the bonus flag is set, the cell's code is compared with the matching result; otherwise
     * the cell gets a grey background. Football uses win "3" and lose "0", basketball uses "1" and
     * "2", and draw is "1" for both. For example, a basketball JCLose cell is compared with the
     * rfsf result against "2".
     */
    public void styleResultCell(String status, AQuery holder, int id, CircleSolutionPostItemInfo.Sport.Issues issue, boolean isBasketball) {
        String homeScore = issue.getHomeGoal() + "";
        String guestScore = issue.getGuestGoal() + "";
        String win = "3";
        String lose = "0";
        if (isBasketball) {
            homeScore = issue.getHomeScore() + "";
            guestScore = issue.getGuestScore() + "";
            win = "1";
            lose = "2";
        }

        // A null status becomes "", which falls through to the default branch.
        switch (status != null ? status : "") {
            case "processing":
            case "done":
            case "bonus":
                if (issue.getBonus() != null) {
                    // basketball shows the guest score first
                    if (isBasketball){
                        holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textNewRed2)).text(guestScore + " : " + homeScore);
                    }else{
                        holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textNewRed2)).text(homeScore + " : " + guestScore);
                    }

                    if (issue.getBonus().isBonus()) {
                        String spfSelected = issue.getBonus().getSpfResult();
                        String rqspfSelected = issue.getBonus().getRqspfResult();
                        // Stays null for football; only the dxf cells read it, and only the
                        // basketball binder styles those cells.
                        String dxf = null;
                        if (isBasketball) {
                            spfSelected = issue.getBonus().getSfResult();
                            rqspfSelected = issue.getBonus().getRfsfResult();
                            dxf = issue.getBonus().getDxfResult();
                        }
                        switch (id) {
                            case R.id.win:
                                CircleUtils.updateMatchColor(holder, id, spfSelected, win);
                                break;
                            case R.id.draw:
                                CircleUtils.updateMatchColor(holder, id, spfSelected, "1");
                                break;
                            case R.id.lose:
                                CircleUtils.updateMatchColor(holder, id, spfSelected, lose);
                                break;
                            case R.id.JCWin:
                                CircleUtils.updateMatchColor(holder, id, rqspfSelected, win);
                                break;
                            case R.id.JCDraw:
                                CircleUtils.updateMatchColor(holder, id, rqspfSelected, "1");
                                break;
                            case R.id.JCLose:
                                CircleUtils.updateMatchColor(holder, id, rqspfSelected, lose);
                                break;
                            case R.id.dxfLarge:
                                CircleUtils.updateMatchColor(holder, id, dxf, "1");
                                break;
                            case R.id.dxfSmall:
                                CircleUtils.updateMatchColor(holder, id, dxf, "2");
                                break;
                            // Any id not listed above gets the grey background.
                            default:
                                holder.id(id).backgroundColor(holder.getContext().getResources().getColor(R.color.GreyBg));
                                break;
                        }
                    } else {
                        holder.id(id).backgroundColor(holder.getContext().getResources().getColor(R.color.GreyBg));
                    }
                } else {
                    // Before any bonus data exists, the vs label reads "VS" in grey and the
                    // selected cell is marked red.
                    holder.id(R.id.vs).textColor(holder.getContext().getResources().getColor(R.color.textGreyFour)).text("VS");
                    holder.id(id).backgroundColor(holder.getContext().getResources().getColor(R.color.textNewRed2));
                }
                break;
            case "init":
                CircleUtils.setVsLabel(holder, id);
            default:
                CircleUtils.setVsLabel(holder, id);
                break;
        }
    }

}
