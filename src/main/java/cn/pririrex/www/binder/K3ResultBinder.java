/*
 * Fills one row per high-frequency draw from the list given at construction, showing the issue,
 * the draw time and up to three numbers in the ivOne, ivTwo and ivThree views. Row 0 shows the
 * numbers as dice images looked up by getBallImageRes, while later rows show them as plain text.
 * getItemCount and bindViewHolder both read the same list, so the row count and the bound data
 * stay in step.
 */
package cn.pririrex.www.binder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;

import com.app.vipc.R;

import java.util.List;

public class K3ResultBinder extends LotteryResultBinder {

    /**
     * Holds the constructor's raw list, so the element type is not checked when it is stored; each
     * read in bindViewHolder treats the element as a HighFrequencyLotteryInfo.
     */
    private List<HighFrequencyLotteryInfo> lotteryList;

    public K3ResultBinder(com.marshalchen.ultimaterecyclerview.d adapter, List infos) {
        super(adapter, infos);
        this.lotteryList = infos;
    }

    /**
     * Maps a die face "1" to "6" to its drawable. Any other string returns 0, which as a
     * background resource means none. A null string makes the switch throw NullPointerException,
     * which bindViewHolder's handler catches.
     */
    public int getBallImageRes(String number) {
        int resId = 0;
        switch (number) {
            case "1":
                resId = R.drawable.k3_one;
                break;
            case "2":
                resId = R.drawable.k3_two;
                break;
            case "3":
                resId = R.drawable.k3_three;
                break;
            case "4":
                resId = R.drawable.k3_four;
                break;
            case "5":
                resId = R.drawable.k3_five;
                break;
            case "6":
                resId = R.drawable.k3_six;
                break;
        }

        return resId;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        com.androidquery.AQuery h = new com.androidquery.AQuery(holder.itemView);
        // This line is set before the try block, so the issue line still shows when the number
        // data fails.
        h.id(R.id.tvIssue).text("第" + lotteryList.get(position).getIssue() + h.getContext().getString(R.string.cycle));
        // Any failure, such as null numbers or a bad element, is logged and the number views are
        // cleared, so a recycled row does not keep the previous draw's numbers.
        try {
            boolean isUpComing = position == 0;

            h.id(R.id.tvCycle).text("开奖时间:" + lotteryList.get(position).getTime());

            // Only the first row shows the numbers as dice images
            if (!isUpComing) {
                // Only indices 0 to 2 have views, so entries past the third are skipped.
                // background(0) drops any dice image this row held when it was last bound as row
                // 0.
                for (int index = 0; index < lotteryList.get(position).getNumbers().length; index++) {
                    switch (index) {
                        case 0:
                            h.id(R.id.ivOne).text(lotteryList.get(position).getNumbers()[index]).background(0);
                            break;
                        case 1:
                            h.id(R.id.ivTwo).text(lotteryList.get(position).getNumbers()[index]).background(0);
                            break;
                        case 2:
                            h.id(R.id.ivThree).text(lotteryList.get(position).getNumbers()[index]).background(0);
                            break;
                    }
                }
            } else {
                for (int index = 0; index < lotteryList.get(position).getNumbers().length; index++) {
                    switch (index) {
                        case 0:
                            // The text is blanked so only the image shows; for example, a number
                            // "4" gives the k3_four background with no text.
                            h.id(R.id.ivOne).text("").background(getBallImageRes(lotteryList.get(position).getNumbers()[index]));
                            break;
                        case 1:
                            h.id(R.id.ivTwo).text("").background(getBallImageRes(lotteryList.get(position).getNumbers()[index]));
                            break;
                        case 2:
                            h.id(R.id.ivThree).text("").background(getBallImageRes(lotteryList.get(position).getNumbers()[index]));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Kuai3Binder", "k3 data error" + e);
            h.id(R.id.ivOne).text("").background(0);
            h.id(R.id.ivTwo).text("").background(0);
            h.id(R.id.ivThree).text("").background(0);
        }
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_k3, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return lotteryList.size();
    }
}
