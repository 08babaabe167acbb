/*
 * Adapts a list of circle posts to RecyclerView rows, and every row is built on one inflated
 * circle_post_item_layout binding. getItemViewType picks a view type per item. onCreateViewHolder
 * turns that type into a holder: types 1 and 2 inflate the football or basketball stub, type 11
 * goes to CirclePostItemBinder, and any other type goes to PostItemBinder. onBindViewHolder then
 * routes by holder class to the matching bind code. The items list is shared with subclasses,
 * which may insert rows into it, and the static BindingAdapter methods format the TextViews behind
 * the layouts' bind: attributes.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.PostItemBinder;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.BaseBindingHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.CirclePostJclqRowBinding;
import com.app.vipc.databinding.CirclePostJczqRowBinding;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 论坛列表 Adapter
 */
public class CirclePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the caller passed in, since initHelpers returns it unchanged, so
     * additions here or by a subclass also change the caller's list; it may be null, which
     * getItemCount treats as empty.
     */
    protected final List<CircleBasePostItemInfo> items;

    /**
     * These four flags are copied into every inflated item binding in onCreateViewHolder; only
     * showDivider starts true when the one-argument constructor is used.
     */
    private boolean showTitle;
    private boolean showDivider = true;
    private boolean highlight;
    private boolean compact;

    /**
     * Fallback helper: it supplies the view type for posts this class does not classify, and it
     * creates and binds every view type other than 1, 2 and 11.
     */
    protected PostItemBinder bindHelper;
    protected CirclePostItemBinder postItemBinder;

    public CirclePostAdapter(List<CircleBasePostItemInfo> dataList) {
        this.items = initHelpers(dataList);
    }

    public CirclePostAdapter(List<CircleBasePostItemInfo> dataList, boolean showTitle, boolean showDivider, boolean highlight, boolean compact) {
        this.items = initHelpers(dataList);
        this.showTitle = showTitle;
        this.showDivider = showDivider;
        this.highlight = highlight;
        this.compact = compact;
    }

    /**
     * Creates both helpers inside the field initialisation, so every constructor has them before
     * any view type is asked for.
     */
    private List<CircleBasePostItemInfo> initHelpers(List<CircleBasePostItemInfo> dataList) {
        bindHelper = new PostItemBinder();
        postItemBinder = new CirclePostItemBinder();
        return dataList;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder of the sheet-plan subclass that carries the shared item binding is marked
        // collapsed before the type-specific bind below runs.
        if (this instanceof CircleSheetPlanHeaderAdapter && holder instanceof BaseBindingHolder) {
            ((BaseBindingHolder) holder).getBinding().setCollapsed(true);
        }

        // The holder class, not the view type, selects the bind path. The football and basketball
        // paths bind the post to the outer layout, then bind the first entry of getGames() and the
        // status to the row, so the games list must have at least one entry.
        if (holder instanceof CirclePostJczqHolder) {
            CircleBasePostItemInfo item = items.get(position);
            CirclePostJczqHolder jczqHolder = (CirclePostJczqHolder) holder;
            jczqHolder.getBinding().setPlan(item);
            jczqHolder.getBinding().executePendingBindings();
            jczqHolder.getRowBinding().setGame((CircleBasePostItemInfo.Games) item.getJczq().getGames().get(0));
            jczqHolder.getRowBinding().setStatus(item.getJczq().getStatus());
            jczqHolder.getRowBinding().executePendingBindings();
        } else if (holder instanceof CirclePostJclqHolder) {
            CircleBasePostItemInfo item = items.get(position);
            CirclePostJclqHolder jclqHolder = (CirclePostJclqHolder) holder;
            jclqHolder.getBinding().setPlan(item);
            jclqHolder.getBinding().executePendingBindings();
            jclqHolder.getRowBinding().setGame((CircleBasePostItemInfo.Games) item.getJclq().getGames().get(0));
            jclqHolder.getRowBinding().setStatus(item.getJclq().getStatus());
            jclqHolder.getRowBinding().executePendingBindings();
        } else if (holder instanceof CirclePostItemBinder.CirclePostItemHolder) {
            // Type 11 rows are bound by CirclePostItemBinder, which also receives this adapter.
            postItemBinder.bindHolder((CirclePostItemBinder.CirclePostItemHolder) holder, items.get(position), position, this);
        } else {
            bindHelper.bindPost(holder, position, items.get(position));
        }
    }


    /**
     * Appends in place and redraws every row; unlike getItemCount, this needs items to be non-null
     * and mutable.
     */
    public void addItems(List<CircleBasePostItemInfo> dataList) {
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // Maps the post's own type to a view type. Type 1 becomes 11. Type 2 becomes 2 when
        // basketball data is set or 1 when football data is set, and basketball wins when both are
        // set. Anything else, including type 2 with neither sport, falls to
        // bindHelper.getPostType; for example, a type-2 post with only getJczq() set yields view
        // type 1.
        switch (items.get(position).getType()) {
            case 1:
                type = 11;
                break;
            case 2:
                CircleBasePostItemInfo item = items.get(position);
                if (item.getJclq() != null) {
                    type = 2;
                    break;
                } else if (item.getJczq() != null) {
                    type = 1;
                    break;
                }
                // neither sport attached: handled like any other post
            default:
                type = bindHelper.getPostType(items.get(position));
                break;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type starts from the same item layout. The flags are passed by position:
        // showTitle goes to showFooter, showDivider to highlighted, highlight to shareable and
        // compact to showImage.
        CirclePostItemLayoutBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_post_item_layout, parent, false);
        itemBinding.setShowFooter(showTitle);
        itemBinding.setHighlighted(showDivider);
        itemBinding.setShareable(highlight);
        itemBinding.setShowImage(compact);

        // Rows of the comment subclass do not take clicks on their root view.
        if (this instanceof PostCommentAdapter) {
            itemBinding.getRoot().setClickable(false);
        }

        switch (viewType) {
            case 1:
                // Types 1 and 2 inflate only their own stub, and the resulting row binding is
                // stored in the holder so onBindViewHolder can set the game directly.
                if (!itemBinding.shareFootballPlanStub.isInflated()) {
                    CirclePostJczqRowBinding jczqBinding = DataBindingUtil.bind(itemBinding.shareFootballPlanStub.getViewStub().inflate());
                    return new CirclePostJczqHolder(itemBinding.getRoot(), itemBinding, jczqBinding);
                }
                break;
            case 2:
                if (!itemBinding.shareBasketballPlanStub.isInflated()) {
                    CirclePostJclqRowBinding jclqBinding = DataBindingUtil.bind(itemBinding.shareBasketballPlanStub.getViewStub().inflate());
                    return new CirclePostJclqHolder(itemBinding.getRoot(), itemBinding, jclqBinding);
                }
                break;
            case 11:
                // isComment is passed as createHolder's compact flag. Comment rows therefore get
                // all three image rows (nine slots), while other rows get only the first (three
                // slots).
                boolean isComment = this instanceof PostCommentAdapter;
                return postItemBinder.createHolder(itemBinding, isComment);
            default:
                return bindHelper.createViewHolder(itemBinding, viewType);
        }

        return null;
    }

    /**
     * Holder for basketball rows: the outer item binding stays in BaseBindingHolder, and the
     * inflated basketball row binding is kept next to it.
     */
    public static class CirclePostJclqHolder extends BaseBindingHolder {
        private CirclePostJclqRowBinding binding;

        public CirclePostJclqHolder(View itemView, CirclePostItemLayoutBinding itemBinding, CirclePostJclqRowBinding binding) {
            super(itemView, itemBinding);
            this.binding = binding;
        }

        public CirclePostJclqRowBinding getRowBinding() {
            return binding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return itemBinding;
        }
    }

    /**
     * Football counterpart of CirclePostJclqHolder, keeping the football row binding next to the
     * outer item binding.
     */
    public static class CirclePostJczqHolder extends BaseBindingHolder {
        private CirclePostJczqRowBinding binding;

        public CirclePostJczqHolder(View itemView, CirclePostItemLayoutBinding itemBinding, CirclePostJczqRowBinding binding) {
            super(itemView, itemBinding);
            this.binding = binding;
        }

        public CirclePostJczqRowBinding getRowBinding() {
            return binding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return itemBinding;
        }
    }

    /**
     * Shows grey "VS" while the status is "init", and red "home:guest" once it is "bonus" or
     * "done"; for example, 2 and 1 give "2:1". A null or any other status leaves the text and
     * colour as they were.
     */
    @BindingAdapter({"bind:homeGoal", "bind:guestGoal", "bind:status"})
    public static void bindGoalStatus(final TextView textView, final int home, final int guest, final String status) {
        if (status == null) return;

        switch (status) {
            case "init":
                textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                textView.setText("VS");
                break;
            case "bonus":
            case "done":
                textView.setTextColor(textView.getResources().getColor(R.color.textNewRed));
                textView.setText(home + "" + ":" + guest + "");
                break;
        }
    }

    @BindingAdapter("bind:info")
    public static void bindUserTitle(final TextView textView, final CircleBasePostItemInfo info) {
        // If info, its user title or the title itself is missing, the text is cleared.
        if (info == null || info.getUserTitle() == null || info.getUserTitle().getTitle() == null) {
            textView.setText(null);
            return;
        }

        CircleBasePostItemInfo.Title userTitle = info.getUserTitle().getTitle();
        String ranking = userTitle.getRanking() + "";
        // Ranks above 3 get four spaces and the rank appended, and only the rank digits are
        // coloured red: desc "A" with rank 12 becomes "A    12", with the span over the last 2
        // characters. Ranks 3 and below show the desc alone.
        String desc = userTitle.getRanking() > 3 ? userTitle.getDesc() + "    " + userTitle.getRanking() : userTitle.getDesc();
        SpannableString spannableString = new SpannableString(desc);

        if (userTitle.getRanking() > 3) {
            spannableString.setSpan(new ForegroundColorSpan(MyApplication.appContext.getResources().getColor(R.color.red)), spannableString.length() - ranking.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setText(spannableString);
    }

    @BindingAdapter({"bind:text_name", "bind:match_concede", "bind:type"})
    public static void bindMatchConcede(TextView textView, String textName, double matchConcede, int type) {
        int red = textView.getContext().getResources().getColor(R.color.BgGreen3);
        String text;

        // Type 1 keeps the decimal, so 1.5 becomes "+1.5". Every other type truncates toward zero,
        // so 1.5 becomes "+1" and -0.5 becomes "0". Only positive values get a plus sign.
        switch (type) {
            case 1:
                text = matchConcede > 0 ? "+" + matchConcede : "" + matchConcede;
                break;
            default:
                text = matchConcede > 0 ? "+" + (int) matchConcede : "" + (int) matchConcede;
                break;
        }

        // A plus sign, which appears only when matchConcede > 0, switches the colour from BgGreen3
        // to textNewRed.
        if (text.contains("+"))
            red = textView.getContext().getResources().getColor(R.color.textNewRed);

        SpannableString spannableString = new SpannableString(textName + " " + text);
        textName = textName == null ? "" : textName;
        // The span starts right after the name, so the space and the number take the colour while
        // the name keeps the view's own colour. Name "A" with -1 gives "A -1", coloured from index
        // 1 to 4.
        spannableString.setSpan(new ForegroundColorSpan(red), textName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @BindingAdapter({"bind:data", "bind:status", "bind:bonus"})
    public static void bindBonusStatus(final TextView view, final List<String> data, final String status, final String bonus) {
        // The background and text colour are reset on every call, before the tag check, so the
        // look from an earlier bind does not remain when the tag is not in data. Text ending in
        // "0.0" gets disableBg; any other text gets white.
        if (view.getText().toString().endsWith("0.0")) {
            view.setBackgroundResource(R.color.disableBg);
            view.setTextColor(view.getResources().getColor(R.color.textBlack));
        } else {
            view.setBackgroundResource(android.R.color.white);
            view.setTextColor(view.getResources().getColor(R.color.textBlack));
        }

        if (data == null) return;
        final String tag = (String) view.getTag();

        // from(data).contains(tag) emits one Boolean saying whether any entry equals the view's
        // tag; with no scheduler given, it runs synchronously during subscribe.
        Observable.from(data)
                .contains(tag)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean _b) {
                        if (_b) {
                            // Only a view whose tag is in data is restyled. "init" gives a red
                            // background with white text, and "done" gives oddStyle. "bonus" gives
                            // win_bg to the view whose tag equals bonus and oddStyle to the rest.
                            // status must be non-null here, and bonus must be non-null when the
                            // status is "bonus".
                            switch (status) {
                                case "init":
                                    view.setBackgroundResource(R.color.red);
                                    view.setTextColor(view.getResources().getColor(android.R.color.white));
                                    break;
                                case "done":
                                    view.setBackgroundResource(R.color.oddStyle);
                                    view.setTextColor(view.getResources().getColor(R.color.textGrey));
                                    break;
                                case "bonus":
                                    if (!bonus.equals(tag)) {
                                        view.setBackgroundResource(R.color.oddStyle);
                                        view.setTextColor(view.getResources().getColor(R.color.textGrey));
                                    } else {
                                        view.setBackgroundResource(R.drawable.win_bg);
                                        view.setTextColor(view.getResources().getColor(R.color.textGrey));
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Returns the id of the last item, or an empty string when the list is null or empty.
     */
    public String getLastId() {
        return items != null && !items.isEmpty() ? items.get(items.size() - 1).get_id() : "";
    }
}
