/*
 * Fills one row per match from a result list: match number, event, the two sides, handicap, score,
 * and a verdict string colored by its outcome. formatScoreResult builds the verdict from the
 * score, the handicap and the odds value. bindViewHolder calls it twice, once for the text and
 * once to pick the color.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.List;

public class SfcResultBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    private List<AthleticLotteryInfo> infos;

    public SfcResultBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                           List<AthleticLotteryInfo> infos) {
        super(adapter);
        this.infos = infos;
    }

    /**
     * Returns "1.00" for a cancelled match and "--" when fewer than two scores exist. Otherwise it
     * returns an outcome label followed by the odds in parentheses.
     */
    private String formatScoreResult(AthleticLotteryInfo altLotteryInfo) {
        String result = "--";
        if (altLotteryInfo.isCancel()) {
            result = "1.00";
        } else {
            int[] scoreArray = altLotteryInfo.getScore();
            if (scoreArray == null || scoreArray.length < 2)
                return result;
            // Any sp above -1 is printed with exactly two decimals and at least one integer digit,
            // so 2.5 becomes "2.50" and 0.5 becomes "0.50". A value of -1 or lower prints as "-".
            double sp = altLotteryInfo.getSp();
            String spString = "-";
            if (sp > -1) {
                spString = new DecimalFormat("######0.00").format(sp);
            }
            String spText = spString;

            // Result is judged from the away-minus-home score against the handicap
            double homeConcede = Double.valueOf(altLotteryInfo.getConcede());
            // The score needs at least two entries, which is guarded above.
            // getConcede must parse as a double or Double.valueOf throws. Example: score {1, 2}
            // with concede "-1" gives a difference of 1, which exceeds -1, so the result is 负.
            int scoreDifference = scoreArray[1] - scoreArray[0];
            // The int difference is compared with a double handicap, so a fractional handicap such
            // as "0.5" never reaches the equality branch; a difference of 0 against it falls to
            // the last branch.
            if (scoreDifference > homeConcede) {
                result = "负(" + spText + ")";
            } else if (scoreDifference == homeConcede) {
                result = "平(" + spText + ")";
            } else {
                result = "胜(" + spText + ")";
            }
        }
        return result;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e uvh, int position) {
        com.androidquery.AQuery holder = new com.androidquery.AQuery(uvh.itemView);
        AthleticLotteryInfo altLotteryInfo = infos.get(position);
        holder.id(R.id.result1).text(altLotteryInfo.getNo());
        holder.id(R.id.result2).text(altLotteryInfo.getEvents());
        holder.id(R.id.result3).text(altLotteryInfo.getHome());
        holder.id(R.id.result4).text(altLotteryInfo.getConcede());
        holder.id(R.id.result5).text(altLotteryInfo.getAway());
        // A score shows as "first:second" even when the match is cancelled. The cancel label is
        // used only when no usable score exists.
        if (altLotteryInfo.getScore() != null && altLotteryInfo.getScore().length >= 2) {
            holder.id(R.id.result6).text(altLotteryInfo.getScore()[0] + ":" + altLotteryInfo.getScore()[1]);
        } else if (!altLotteryInfo.isCancel()) {
            holder.id(R.id.result6).text("-:-");
        } else if (altLotteryInfo.isCancel()) {
            holder.id(R.id.result6).text("取消");
        }
        holder.id(R.id.result7).text(formatScoreResult(altLotteryInfo));
        // The color stays black when the verdict contains none of the win, lose or draw string
        // resources. They are checked in that order, and the first match decides the color.
        int resultTagColor = holder.getContext().getResources().getColor(android.R.color.black);
        String resultText = formatScoreResult(altLotteryInfo);
        Context context = holder.getContext();
        if (resultText.contains(context.getString(R.string.win))) {
            resultTagColor = context.getResources().getColor(R.color.winColor);
        } else if (resultText.contains(context.getString(R.string.lose))) {
            resultTagColor = context.getResources().getColor(R.color.loseColor);
        } else if (resultText.contains(context.getString(R.string.draw))) {
            resultTagColor = context.getResources().getColor(R.color.drawColor);
        }
        holder.id(R.id.result7).textColor(resultTagColor);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sfc_result, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

}
