/*
 * Binds lottery post data to the ball views of a list item. Three adapters hide or show a whole
 * ball row according to whether it has any numbers. They build the number list in an RxJava map
 * and set visibility only once observeOn hands that list to the main thread. The per-ball adapters
 * run synchronously and give each ball TextView the number at its position and a background. Bonus
 * lists hold the positions of winning balls, and the private helpers pick a digit column and
 * choose between a hit drawable and a miss drawable.
 */
package cn.pririrex.www.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.app.vipc.R;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Data-binding adapters that show or hide lottery ball views and set their digits and backgrounds
 * from post data. Every position argument is a zero-based ball index. The visibility adapters
 * reach the main thread in the order of their calls, so the last binding of a row (not the empty
 * one its stub's inflation runs first) decides.
 */
public class LotteryBallBindings {
    /**
     * Shows the view only when the chosen ZH list has numbers: type 1 reads getJh, type 2 reads
     * getSh. A null info, a null list or any other type yields an empty list, so the view becomes
     * GONE.
     */
    @BindingAdapter({"bind:3DZhuxuanNumberData", "bind:3DZhuxuanType"})
    public static void setDigit3ZhuxuanVisibility(final View view, CircleBasePostItemInfo.Digit3.ZH info, final int type) {
        // The map runs synchronously on the subscribing thread, but observeOn posts the result.
        // The setVisibility call therefore lands after this method has returned, even when the
        // binding already runs on the main thread.
        Observable.just(info)
                .map(new Func1<CircleBasePostItemInfo.Digit3.ZH, List<Integer>>() {
                    @Override
                    public List<Integer> call(CircleBasePostItemInfo.Digit3.ZH info) {
                        List<Integer> numbers = new ArrayList<>();
                        if (info != null) {
                            switch (type) {
                                case 1:
                                    if (info.getJh() != null) {
                                        numbers.addAll(info.getJh());
                                    }
                                    break;
                                case 2:
                                    if (info.getSh() != null) {
                                        numbers.addAll(info.getSh());
                                    }
                                    break;
                            }
                        }
                        return numbers;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> numbers) {
                        if (numbers.size() > 0) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Type 1 joins the getBai, getShi and getGe columns of getJh into one list, so the view stays
     * visible if any single column has a number. For example, bai [1], an empty shi and a null ge
     * give [1], which makes it VISIBLE. Type 2 reads getSh directly.
     */
    @BindingAdapter({"bind:3DZhixuanNumberData", "bind:3DZhixuanType"})
    public static void setDigit3ZhixuanVisibility(final View view, CircleBasePostItemInfo.Digit3.Zx info, final int type) {
        Observable.just(info)
                .map(new Func1<CircleBasePostItemInfo.Digit3.Zx, List<Integer>>() {
                    @Override
                    public List<Integer> call(CircleBasePostItemInfo.Digit3.Zx info) {
                        List<Integer> numbers = new ArrayList<>();
                        if (info != null) {
                            switch (type) {
                                case 1:
                                    if (info.getJh() != null) {
                                        if (info.getJh().getBai()!=null){
                                            numbers.addAll(info.getJh().getBai());
                                        }
                                        if (info.getJh().getShi()!=null){
                                            numbers.addAll(info.getJh().getShi());
                                        }
                                        if (info.getJh().getGe()!=null){
                                            numbers.addAll(info.getJh().getGe());
                                        }
                                    }
                                    break;
                                case 2:
                                    if (info.getSh() != null) {
                                        numbers.addAll(info.getSh());
                                    }
                                    break;
                            }
                        }
                        return numbers;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> numbers) {
                        if (numbers.size() > 0) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * Joins the red and blue lists, so the row is hidden only when both are null or empty.
     */
    @BindingAdapter("bind:ssqDltNumberData")
    public static void setSsqDltVisibility(final View view, CircleBasePostItemInfo.RedBlue info) {
        Observable.just(info)
                .map(new Func1<CircleBasePostItemInfo.RedBlue, List<Integer>>() {
                    @Override
                    public List<Integer> call(CircleBasePostItemInfo.RedBlue info) {
                        List<Integer> numbers = new ArrayList<>();
                        if (info != null) {
                            if (info.getRed() != null) {
                                numbers.addAll(info.getRed());
                            }
                            if (info.getBlue() != null) {
                                numbers.addAll(info.getBlue());
                            }
                        }
                        return numbers;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> numbers) {
                        if (numbers.size() > 0) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Acts only when info is non-null and fromType is 2; otherwise the current visibility stays as
     * it is.
     */
    @BindingAdapter({"bind:fromType", "bind:info"})
    public static void setFromTypeVisibility(TextView textView,int fromType,CircleBasePostItemInfo.Digit3.Zx info){
        if (info!=null){
            if (fromType==2){
                // GONE frees the space when only getSh data exists. INVISIBLE keeps the layout
                // space in every other case.
                if (info.getJh()==null&&info.getSh()!=null){
                    textView.setVisibility(View.GONE);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Fills one digit ball at position from either getJh (type 1, column picked by unit 1, 2 or 3)
     * or getSh (type 2). A null info leaves the view untouched.
     */
    @BindingAdapter({"bind:pl3Fc3dBallPosition", "bind:zhixuanData", "bind:zhixuanBonus", "bind:zhixuanType", "bind:unit"})
    public static void setZhixuanBallText(TextView textView, int position, CircleBasePostItemInfo.Digit3.Zx info,
                                          CircleBasePostItemInfo.Digit3.BonusZx bonus, int zhixuanType, int unit) {
        List<Integer> data = new ArrayList<>();
        if (info != null) {
            switch (zhixuanType) {
                case 1:
                    if (info.getJh() != null) {
                        data = selectDigitNumbers(info.getJh(), unit);
                    }
                    // With no bonus the ball is drawn as a plain red ball. With a bonus whose
                    // matching list is null, the background is left as it was.
                    if (bonus != null) {
                        if(bonus.getJh()!=null) {
                            highlightJhZxBall(bonus.getJh(), unit, position, textView);
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.circle_red_ball);
                    }
                    break;
                case 2:
                    if (info.getSh() != null) {
                        data = info.getSh();
                    }
                    if (bonus != null) {
                        if(bonus.getSh()!=null) {
                            highlightBall(position, textView, bonus.getSh());
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.circle_red_ball);
                    }
                    break;
            }
            // Equivalent to position < size. For example, data [4, 7] with position 2 hides the
            // ball. Any zhixuanType other than 1 or 2 leaves data empty, so the ball is hidden.
            // Unlike setBallText, the digit is not zero-padded.
            if (position + 1 <= data.size()) {
                textView.setText(data.get(position) + "");
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Treats red and blue as one sequence, red first, and -1 marks that no ball exists at
     * position.
     */
    @BindingAdapter({"bind:ballPosition", "bind:ballData"})
    public static void setBallText(TextView textView, int position, CircleBasePostItemInfo.RedBlue info) {
        int ball = -1;
        if (info != null) {
            if (info.getRed() != null && info.getBlue() != null) {
                // Example: red [3, 12, 25] and blue [7]. Position 3 passes this check (3 + 1 - 1
                // >= 3), fails the red check (2 < 3) and reads blue index 3 - 3 = 0, which is 7.
                // Position 4 stays -1 and is hidden.
                if (info.getRed().size() + info.getBlue().size() - 1 >= position) {
                    if (info.getRed().size() - 1 >= position) {
                        ball = info.getRed().get(position);
                    } else {
                        ball = info.getBlue().get(position - info.getRed().size());
                    }
                }
            } else if (info.getBlue() != null) {
                if (info.getBlue().size() - 1 >= position) {
                    ball = info.getBlue().get(position);
                }
            } else if (info.getRed() != null) {
                if (info.getRed().size() - 1 >= position) {
                    ball = info.getRed().get(position);
                }
            }
        }
        if (ball == -1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Pads single digits to two characters, so 7 shows as "07".
            textView.setText(ball < 10 ? "0" + ball : ball + "");
        }
    }

    /**
     * Picks the background for position in the same red-then-blue sequence that setBallText uses.
     * Red balls default to circle_red_ball; the red lose drawable is used only when a bonus exists
     * and its red list lacks this position.
     */
    @BindingAdapter({"bind:ssqDltBallPosition", "bind:ssqDltBallData", "bind:bonus"})
    public static void setSsqDltBallBackground(TextView textView, int position, CircleBasePostItemInfo.RedBlue info, CircleBasePostItemInfo.RedBlueNumber bonus) {
        int drawable = R.drawable.circle_red_ball;
        if (info != null) {
            if (info.getRed() != null && info.getRed().size() > 0) {
                if (info.getRed().size() - 1 >= position) {
                    if (bonus != null) {
                        if (!bonus.getRed().contains(position)) {
                            drawable = R.drawable.red_ball_lose;
                        }
                    }
                } else {
                    // A position past the red balls, or a missing red list, starts at 0. Passed to
                    // setBackgroundResource, 0 removes the background unless the blue check below
                    // claims the position.
                    drawable = 0;
                }
            } else {
                drawable = 0;
            }
            if (info.getBlue() != null && info.getBlue().size() > 0) {
                // A null red list counts as size 0, so blue balls then start at position 0.
                int redSize = info.getRed() == null ? 0 : info.getRed().size();
                if (info.getBlue().size() + redSize - 1 >= position) {
                    // Blue bonus entries are indices within the blue list. With red size 5 and
                    // blue [2, 9], position 6 is checked as blue index 1 against bonus.getBlue().
                    if (position > redSize - 1) {
                        if (bonus != null) {
                            drawable = bonus.getBlue().contains(position - redSize)?
                                    R.drawable.circle_blue_ball:
                                    R.drawable.blue_ball_lose;
                        } else {
                            drawable = R.drawable.circle_blue_ball;
                        }
                    }
                }
            }
            // The background is applied only for a non-null info, even when drawable ended at 0.
            textView.setBackgroundResource(drawable);
        }
    }

    /**
     * Sets the text, visibility and background of one ball from a plain number list. bonus holds
     * the winning positions: for info [3, 5, 8] and bonus [0, 2], position 1 shows "5" on
     * red_ball_lose.
     */
    @BindingAdapter({"bind:pl3Fc3dBallPosition", "bind:pl3Fc3dBallData", "bind:bonus"})
    public static void setPl3BallBackground(TextView textView, int position, List<Integer> info, List<Integer> bonus) {
        int drawable = R.drawable.circle_red_ball;
        if (info != null) {
            if (info.size() - 1 >= position) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(info.get(position) + "");
                if (bonus != null) {
                    if (!bonus.contains(position)) {
                        drawable = R.drawable.red_ball_lose;
                    }
                }
            } else {
                // Past the end the ball is hidden and its background cleared with 0.
                textView.setVisibility(View.GONE);
                drawable = 0;
            }
            textView.setBackgroundResource(drawable);
        }
    }

    /**
     * Maps unit 1, 2 and 3 to getBai, getShi and getGe. Any other unit, or a null column, yields
     * an empty list.
     */
    private static List<Integer> selectDigitNumbers(CircleBasePostItemInfo.Digit3.JhZx jhZx, int unit) {
        List<Integer> numbers = new ArrayList<>();
        if (jhZx != null) {
            switch (unit) {
                case 1:
                    if (jhZx.getBai() != null) {
                        numbers = jhZx.getBai();
                    }
                    break;
                case 2:
                    if (jhZx.getShi() != null) {
                        numbers = jhZx.getShi();
                    }
                    break;
                case 3:
                    if (jhZx.getGe() != null) {
                        numbers = jhZx.getGe();
                    }
                    break;
            }
        }
        return numbers;
    }

    /**
     * ball is a position, not a number value, and is looked up in refer. An empty refer counts as
     * a miss, so the lose drawable is used.
     */
    private static void highlightBall(int ball, TextView textView, List<Integer> refer) {
        if(refer.size()>0){
            if (refer.contains(ball)) {
                textView.setBackgroundResource(R.drawable.circle_red_ball);
            } else {
                textView.setBackgroundResource(R.drawable.red_ball_lose);
            }
        } else {
            textView.setBackgroundResource(R.drawable.red_ball_lose);
        }
    }

    /**
     * Picks the winning-position column for unit in the same way as selectDigitNumbers and then
     * delegates to highlightBall. An unknown unit passes an empty list, which gives the lose
     * drawable.
     */
    private static void highlightJhZxBall(CircleBasePostItemInfo.Digit3.JhZx numberInfo,
                                          int unit, int ball, TextView textView) {
        List<Integer> refer = new ArrayList<>();
        // A null numberInfo leaves the background unchanged.
        if (numberInfo != null) {
            switch (unit) {
                case 1:
                    if (numberInfo.getBai() != null) {
                        refer = numberInfo.getBai();
                    }
                    break;
                case 2:
                    if (numberInfo.getShi() != null) {
                        refer = numberInfo.getShi();
                    }
                    break;
                case 3:
                    if (numberInfo.getGe() != null) {
                        refer = numberInfo.getGe();
                    }
                    break;
            }
            highlightBall(ball, textView, refer);
        }
    }
}
