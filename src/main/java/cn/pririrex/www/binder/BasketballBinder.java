/*
 * Binds basketball plan rows by reusing the football row flow with the solution's getJclq() block
 * in place of the football block. The overrides point the parent's hooks at the sf and rfsf
 * selections and odds, and use two-cell home-win/home-loss layouts instead of three cells.
 * bindSolution adds a third market, dxf, after the parent has filled the other cells. The dxf
 * cells are styled with the inherited status field, which bindViewHolder sets before it calls
 * bindSolution.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class BasketballBinder extends FootballBinder {
    /**
     * Rows are later read from this list by position in the parent's bindViewHolder.
     */
    public BasketballBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> data) {
        super(adapter, data);
    }

    /**
     * When getJclq() is null, the parent returns right after making the plan view visible, before
     * any cell inside it is set.
     */
    @Override
    protected boolean isFootballMissing(CirclePostItemInfo data) {
        return data.getSolution().getJclq() == null;
    }

    @Override
    protected int getSportNameRes() {
        return R.string.basketball;
    }

    /**
     * Returns 0 when the jclq block or its issue array is null; the parent stores this as
     * matchCount, and both 0 and 1 produce the single-match label.
     */
    @Override
    protected int getIssueCount(CircleSolutionPostItemInfo data) {
        return data.getJclq() != null && data.getJclq().getIssues() != null ? data.getJclq().getIssues().length : 0;
    }

    /**
     * Returns element 0 of the jclq issue array, or null when the block or array is null; the dxf
     * methods below call this repeatedly rather than holding the result.
     */
    @Override
    protected CircleSolutionPostItemInfo.Sport.Issues getFirstIssue(CircleSolutionPostItemInfo solution) {
        return solution.getJclq() != null && solution.getJclq().getIssues() != null ? solution.getJclq().getIssues()[0] : null;
    }

    /**
     * The parent calls this only for "processing" or "done" status, and only after
     * isFootballMissing has returned false, so getJclq() is non-null here.
     */
    @Override
    protected void loadDoneCount(CirclePostItemInfo data) {
        doneCount = data.getSolution().getJclq().getDoneCount();
    }

    /**
     * JCWin reads index 1 and JCLose reads index 0 of getRfsfOdds(), so the array is ordered
     * loss-then-win. For example, odds {1.80, 1.95} give "主胜1.95" and "主负1.8". The final 2 matches
     * the two-character label, as football passes 1 for its one-character labels.
     */
    @Override
    protected void bindHandicapOdds(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue) {
        holder.id(R.id.JCWin).text(CircleUtils.highlightText("主胜" + issue.getRfsfOdds()[1], holder.getContext(), false, 2)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        holder.id(R.id.JCLose).text(CircleUtils.highlightText("主负" + issue.getRfsfOdds()[0], holder.getContext(), false, 2)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));

        // The id array and the odds array are paired by position, so their orders must stay
        // aligned if a cell is added.
        CircleUtils.greyOutZeroRates(holder, new int[]{R.id.JCWin, R.id.JCLose}, new double[]{issue.getRfsfOdds()[1], issue.getRfsfOdds()[0]});
    }

    /**
     * The parent binds sf, rfsf and the team labels first; dxf is added only when a first issue
     * exists, because the dxf methods dereference it without checking.
     */
    @Override
    protected void bindSolution(AQuery holder, CircleSolutionPostItemInfo solution) {
        super.bindSolution(holder, solution);
        if (getFirstIssue(solution) != null) {
            bindDxfOdds(holder, solution);
        }
    }

    /**
     * Selection "1" marks the over cell (dxfOdds[0]) and "2" marks the under cell (dxfOdds[1]);
     * these are the same codes styleResultCell compares the dxf result against. Any other code
     * leaves the cell as reset. For example, {"2"} with base "215.5" and odds {1.75, 1.85}
     * highlights dxfSmall as "小分 215.5\n1.85".
     */
    private void bindDxfOdds(AQuery holder, CircleSolutionPostItemInfo solution) {
        String[] dxfSelect = getFirstIssue(solution).getDxf();
        // Resetting before the loop clears highlighting that a recycled row may still carry from
        // an earlier bind.
        resetDxfOdds(holder, solution);
        if (dxfSelect != null) {
            if (dxfSelect.length > 0) {
                for (String oSelect : dxfSelect) {
                    switch (oSelect) {
                        case "1":
                            styleResultCell(status, holder, R.id.dxfLarge, getFirstIssue(solution), true);
                            holder.id(R.id.dxfLarge).text(CircleUtils.highlightText("大分 " + getFirstIssue(solution).getDxfBase() + "\n" + getFirstIssue(solution).getDxfOdds()[0], holder.getContext(), true, 0));
                            break;
                        case "2":
                            styleResultCell(status, holder, R.id.dxfSmall, getFirstIssue(solution), true);
                            holder.id(R.id.dxfSmall).text(CircleUtils.highlightText("小分 " + getFirstIssue(solution).getDxfBase() + "\n" + getFirstIssue(solution).getDxfOdds()[1], holder.getContext(), true, 0));
                            break;
                    }
                }
            } else {
                resetDxfOdds(holder, solution);
            }
        }
    }

    /**
     * The highlight position is base length plus 3, which covers "大分 " and the base up to the line
     * break; base "215.5" gives 8. getDxfBase() and getDxfOdds() must be non-null.
     */
    private void resetDxfOdds(AQuery holder, CircleSolutionPostItemInfo solution) {
        holder.id(R.id.dxfLarge).text(CircleUtils.highlightText("大分 " + getFirstIssue(solution).getDxfBase() + "\n" + getFirstIssue(solution).getDxfOdds()[0], holder.getContext(), false, getFirstIssue(solution).getDxfBase().length() + 3)).background(R.color.ListViewBg);
        holder.id(R.id.dxfSmall).text(CircleUtils.highlightText("小分 " + getFirstIssue(solution).getDxfBase() + "\n" + getFirstIssue(solution).getDxfOdds()[1], holder.getContext(), false, getFirstIssue(solution).getDxfBase().length() + 3)).background(R.color.ListViewBg);
    }

    /**
     * Uses the same index order as the handicap cells: sfOdds[1] goes under win and sfOdds[0]
     * under lose. This class never writes the draw cell.
     */
    @Override
    protected void bindSpfOdds(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue) {
        holder.id(R.id.win).text(CircleUtils.highlightText("主胜" + issue.getSfOdds()[1], holder.getContext(), false, 2)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));
        holder.id(R.id.lose).text(CircleUtils.highlightText("主负" + issue.getSfOdds()[0], holder.getContext(), false, 2)).backgroundColor(holder.getContext().getResources().getColor(R.color.ListViewBg));
        CircleUtils.greyOutZeroRates(holder, new int[]{R.id.win, R.id.lose}, new double[]{issue.getSfOdds()[1], issue.getSfOdds()[0]});
    }

    /**
     * Football returns true here; both binders pass the same concede value.
     */
    @Override
    protected boolean isHandicapShown() {
        // Passed to buildChangeSpan when the host label is built.
        return false;
    }

    /**
     * Codes in this array are "1" for a home win and "2" for a home loss, as handled by
     * bindSpfResult.
     */
    @Override
    protected String[] getSpfSelections(CircleSolutionPostItemInfo.Sport.Issues issue) {
        return issue.getSf();
    }

    @Override
    protected String[] getRqspfSelections(CircleSolutionPostItemInfo.Sport.Issues issue) {
        return issue.getRfsf();
    }

    /**
     * The parent looks up this id first and falls back to the ViewStubLayout stub when the id is
     * not found.
     */
    @Override
    protected int getShareLayoutId() {
        return R.id.ShareBasketballPlanLayout;
    }

    /**
     * Any code other than "1" or "2" is ignored, leaving the cell as bindSpfOdds drew it. Passing
     * true makes styleResultCell read scores and sf results instead of goals and spf results.
     */
    @Override
    protected void bindSpfResult(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue, String spfResult) {
        switch (spfResult) {
            case "1":
                styleResultCell(status, holder, R.id.win, issue, true);
                holder.id(R.id.win).text(CircleUtils.highlightText("主胜" + issue.getSfOdds()[1], holder.getContext(), true, 2));
                break;
            case "2":
                styleResultCell(status, holder, R.id.lose, issue, true);
                holder.id(R.id.lose).text(CircleUtils.highlightText("主负" + issue.getSfOdds()[0], holder.getContext(), true, 2));
                break;
        }
    }

    /**
     * Uses the same "1"/"2" codes as bindSpfResult, applied to the handicap cells, which
     * styleResultCell checks against the rfsf result.
     */
    @Override
    protected void bindRqspfResult(AQuery holder, CircleSolutionPostItemInfo.Sport.Issues issue, String rqspfResult) {
        switch (rqspfResult) {
            case "1":
                styleResultCell(status, holder, R.id.JCWin, issue, true);
                holder.id(R.id.JCWin).text(CircleUtils.highlightText("主胜" + issue.getRfsfOdds()[1], holder.getContext(), true, 2));
                break;
            case "2":
                styleResultCell(status, holder, R.id.JCLose, issue, true);
                holder.id(R.id.JCLose).text(CircleUtils.highlightText("主负" + issue.getRfsfOdds()[0], holder.getContext(), true, 2));
                break;
        }
    }
}
