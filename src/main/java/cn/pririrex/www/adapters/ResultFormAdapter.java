/*
 * Lists one issue's prize table or match results from NumberDetailFormInfo rows. Each row picks
 * one of three layouts by game and type, and getItemViewType mirrors that choice. getView then
 * fills the row: type 1 rows show prize, winner count and bonus, and other rows show match number
 * and teams with game-specific results. The first row of a block also shows its header.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NumberDetailFormInfo;

import com.app.vipc.R;

import java.util.List;

/**
 * 历史奖金表Adapter
 */
public class ResultFormAdapter extends BaseAdapter {

    /**
     * 历史数据表
     */
    private List<NumberDetailFormInfo> results;

    /**
     * Context对象
     */
    private Context context;

    /**
     * 历史奖金表Adapter
     *
     * @param context Context对象
     * @param info    历史数据表
     */
    public ResultFormAdapter(Context context, List<NumberDetailFormInfo> info) {
        this.context = context;
        // Kept by reference; every position passed in indexes this list.
        this.results = info;
    }

    /**
     * 取得历史信息
     *
     * @param position 历史索引
     * @return 历史数据
     */
    public NumberDetailFormInfo getResult(int position) {
        // Returns null for an empty list; otherwise an index outside the list throws.
        NumberDetailFormInfo info = null;
        if (results.size() != 0) {
            info = results.get(position);
        }
        return info;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to getResult, so an empty list yields null.
        return this.getResult(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Three layouts: one for lcbqc, one for scjqc with type 2, and a shared one for the rest.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the layout chosen in getView so that recycled views keep a fitting layout.
        NumberDetailFormInfo info = results.get(position);
        // For example, game "scjqc" with type 1 returns 2 and uses the shared layout.
        if (info.getGame().equals("lcbqc")) {
            return 0;
        } else if (info.getGame().equals("scjqc") && info.getType() == 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // holder对象，加速View
        ResultFormHolder holder;

        if (convertView == null) {
            holder = new ResultFormHolder();

            // 按游戏类型选择布局
            if (results.get(position).getGame().equals("lcbqc")) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.item_result_form_lcbqc, parent, false);
            } else if ((results.get(position).getGame().equals("scjqc")) && (results.get(position).getType() == 2)) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.item_scjq_result, parent, false);
            } else {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.item_result_form, parent, false);
            }
            // findViewById gives null for an id missing from the chosen layout, which is why
            // rightText2View and prizeMoney2View are checked below before use.
            holder.prizeView = (TextView) convertView.findViewById(R.id.tvPrize);
            holder.prizeCountView = (TextView) convertView.findViewById(R.id.tvPrizeCount);
            holder.prizeMoneyView = (TextView) convertView.findViewById(R.id.tvPrizeMoney);
            holder.prizeMoney2View = (TextView) convertView.findViewById(R.id.tvPrizeMoney2);
            holder.leftTextView = (TextView) convertView.findViewById(R.id.tvLeftText);
            holder.midTextView = (TextView) convertView.findViewById(R.id.tvMidText);
            holder.rightTextView = (TextView) convertView.findViewById(R.id.tvRightText);
            holder.rightText2View = (TextView) convertView.findViewById(R.id.tvRightText2);
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.header);
            holder.dividerView = convertView.findViewById(R.id.devider);

            // 将holder与convertView绑定
            convertView.setTag(holder);

        } else {
            // The tag holds the holder built when this view was inflated, and type-matched
            // recycling keeps that layout right for this row.
            holder = (ResultFormHolder) convertView.getTag();
        }

        // 填充数据
        if (results.size() != 0) {
            // Type 1 is the prize table, whatever the game.
            if (results.get(position).getType() == 1) {
                // Only the first row shows the header and divider, labelled prize, count and
                // money; later rows hide them so a recycled first row does not keep its header.
                if (results.get(position).isFirst()) {
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.leftTextView.setText(context.getString(R.string.prize));
                    holder.midTextView.setText(context.getString(R.string.prizeNum));
                    holder.rightTextView.setText(context.getString(R.string.prizeMoney));

                    if (holder.rightText2View != null) {
                        holder.rightText2View.setVisibility(View.GONE);
                    }

                } else {
                    holder.headerLayout.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }

                holder.prizeView.setText(results.get(position).getAwards());
                holder.prizeCountView.setText(results.get(position).getCount());
                holder.prizeMoneyView.setText(results.get(position).getBonus());

                // The prize table uses one money column, so the second one is hidden where the
                // layout has it.
                if (holder.prizeMoney2View != null) {
                    holder.prizeMoney2View.setVisibility(View.GONE);
                }
            } else {
                // Non-prize rows for any game but scjqc are match rows.
                if (!results.get(position).getGame().equals("scjqc")) {
                    if (results.get(position).isFirst()) {
                        holder.headerLayout.setVisibility(View.VISIBLE);
                        holder.dividerView.setVisibility(View.VISIBLE);
                        holder.leftTextView.setText(context.getString(R.string.matchSeq));
                        holder.midTextView.setText(context.getString(R.string.matchInfo));

                    } else {
                        holder.headerLayout.setVisibility(View.GONE);
                        holder.dividerView.setVisibility(View.GONE);
                    }

                    // Shows the sequence number and home and away joined by "VS" with no spaces,
                    // so "A" and "B" give "AVSB".
                    holder.prizeView.setText(results.get(position).getSeq() + "");
                    holder.prizeCountView.setText(results.get(position).getHome() + "VS" + results.get(position).getAway());

                    // sfc shows winnum in the third column. lcbqc shows half-time and full-time
                    // results, with "--" for any value below 0, so -1 shows "--" and 2 shows "2".
                    // Other games set neither column here.
                    if (results.get(position).getGame().equals("sfc")) {
                        holder.prizeMoneyView.setText(results.get(position).getWinnum());
                    } else if (results.get(position).getGame().equals("lcbqc")) {
                        if (results.get(position).getHalfResult() > -1) {
                            holder.prizeMoneyView.setText(results.get(position).getHalfResult() + "");
                        } else {
                            holder.prizeMoneyView.setText("--");
                        }

                        if (results.get(position).getFullResult() > -1) {
                            holder.prizeMoney2View.setText(results.get(position).getFullResult() + "");
                        } else {
                            holder.prizeMoney2View.setText("--");
                        }

                    }
                } else {
                    // scjqc rows that are not type 1 look views up by id through AQuery on this
                    // row, not through the holder fields.
                    com.androidquery.AQuery holder2 = new com.androidquery.AQuery(convertView);
                    if (results.get(position).isFirst()) {
                        holder2.id(R.id.header).visibility(View.VISIBLE);
                    } else {
                        holder2.id(R.id.header).visibility(View.GONE);
                    }
                    holder2.id(R.id.tvIssue).text(results.get(position).getSeq() + "");
                    holder2.id(R.id.result1).text(results.get(position).getHome());
                    holder2.id(R.id.result2).text(results.get(position).getAway());
                    int homeResult = results.get(position).getHomeResult();
                    // A home result of -1 or lower puts "--" in both cells without reading the
                    // away result; otherwise both numbers show, e.g. 3 and 1.
                    if (homeResult <= -1) {
                        holder2.id(R.id.sp1).text("--");
                        holder2.id(R.id.sp2).text("--");
                    } else {
                        holder2.id(R.id.sp1).text(results.get(position).getHomeResult() + "");
                        holder2.id(R.id.sp2).text(results.get(position).getAwayResult() + "");
                    }
                }
            }
        }

        return convertView;
    }
}
