/*
 * Shows one recommendation block with the first two matches side by side and, when tips exist, a
 * tip line the user can cycle. All content is set once in newViewHolder: both matches and the
 * first tip go into a data-bound layout, logos load through Glide, and click listeners open match
 * pages, the tip page or the next tip. bindViewHolder does nothing, so later list changes are not
 * reflected in an existing view. bindMatchTip is a static data-binding adapter for the
 * "bind:matchTip" attribute that styles up to four text segments in one TextView.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.jsbridge.JsBridge;
import cn.pririrex.www.utils.ColorParser;

import com.app.vipc.R;
import com.app.vipc.databinding.ViewRecommendJcMatchBinding;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.b.a_2;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;

import java.util.List;

import rx.Observable;

public class RecommendMatchAdapter extends a_2<e> {
    /**
     * Indexes 0 and 1 are read directly by newViewHolder and the click handler, so the list must
     * hold at least two matches whenever a view is created.
     */
    private List<RecommendationInfo.MatchEntity> matchEntities;
    /**
     * Stays null unless the tips entity has a non-empty list. While null, the tip binding, refresh
     * button and tip click are all skipped.
     */
    private List<RecommendationInfo.MatchTipsDetail>matchTipsDetails;

    public RecommendMatchAdapter(d ultimateRecyclerViewAdapter,List<RecommendationInfo.MatchEntity> entities,RecommendationInfo.MatchTipsEntity matchTipsEntity) {
        super(ultimateRecyclerViewAdapter);
        matchEntities=entities;
        if(matchTipsEntity!=null&&matchTipsEntity.getList()!=null&&matchTipsEntity.getList().size()>0){
            matchTipsDetails=matchTipsEntity.getList();
        }
    }

    /**
     * Called by data-binding code whenever the matchTip value changes, including after each
     * refresh tap.
     */
    @BindingAdapter("bind:matchTip")
    public static void bindMatchTip(TextView textView,RecommendationInfo.MatchTipsDetail matchTipsDetail){
        //更换比赛数据为空 不做逻辑处理
        if (matchTipsDetail==null || matchTipsDetail.getTexts()==null){
            return;
        }
        // Only the first four segments are used and any extra ones are ignored. Missing segments
        // stay empty strings, so the span offsets still add up.
        int size=matchTipsDetail.getTexts().size();
        String text1="";
        if(size>=1){
            text1=matchTipsDetail.getTexts().get(0).getText();
        }
        String text2="";
        if(size>=2){
            text2=matchTipsDetail.getTexts().get(1).getText();
        }
        String text3="";
        if(size>=3){
            text3=matchTipsDetail.getTexts().get(2).getText();
        }
        String text4="";
        if(size>=4){
            text4=matchTipsDetail.getTexts().get(3).getText();
        }

        // Segments are joined and each span covers its own slice. With "ab" and "cde", segment 0
        // spans 0 to 2 and segment 1 spans 2 to 5.
        SpannableString spannableString=new SpannableString(text1+text2+text3+text4);
        if(size>=1){
            // The second AbsoluteSizeSpan argument true makes each segment's size count in dp
            // rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(0).getSize(),true),0,text1.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=2){
            spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(1).getSize(),true),text1.length(),
                    text1.length()+text2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=3){
            spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(2).getSize(),true),text1.length()+text2.length(),
                    text1.length()+text2.length()+text3.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=4){
            spannableString.setSpan(new AbsoluteSizeSpan(matchTipsDetail.getTexts().get(3).getSize(),true),text1.length()+text2.length()+text3.length(),
                    text1.length()+text2.length()+text3.length()+text4.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if(size>=1){
            // Inserting "ff" after "#" adds full alpha, e.g. "#33aa00" becomes "#ff33aa00". Every
            // "#" is replaced, and each color string must be non-null.
            spannableString.setSpan(new ForegroundColorSpan(ColorParser.parseArgbColor(
                    matchTipsDetail.getTexts().get(0).getColor().replace("#","#ff"))),0,text1.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=2){
            spannableString.setSpan(new ForegroundColorSpan(ColorParser.parseArgbColor(
                    matchTipsDetail.getTexts().get(1).getColor().replace("#","#ff"))),text1.length(),
                    text1.length()+text2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=3){
            spannableString.setSpan(new ForegroundColorSpan(ColorParser.parseArgbColor(
                    matchTipsDetail.getTexts().get(2).getColor().replace("#","#ff"))),text1.length()+text2.length(),
                    text1.length()+text2.length()+text3.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(size>=4){
            spannableString.setSpan(new ForegroundColorSpan(ColorParser.parseArgbColor(
                    matchTipsDetail.getTexts().get(3).getColor().replace("#","#ff"))),text1.length()+text2.length()+text3.length()
                    ,text1.length()+text2.length()+text3.length()+text4.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    @Override
    public void bindViewHolder(e holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With zero or one match the count is 0, so newViewHolder's reads of indexes 0 and 1 are
        // kept out of reach.
        int count=0;
        // The whole block is a single item, shown only when at least two matches exist.
        if(matchEntities.size()>1){
            count=1;
        }
        return count;
    }

    /**
     * One listener per container picks the match by container id and opens its page as "browser"
     * through the shared JsBridge.
     */
    private void bindClick(final JsBridge jsBridge, View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.matchOne:
                        jsBridge.navigate("browser", buildMatchUrl(matchEntities.get(0)));
                        break;
                    case R.id.matchTwo:
                        jsBridge.navigate("browser", buildMatchUrl(matchEntities.get(1)));
                        break;
                }

            }
        });
    }

    @Override
    public e newViewHolder(ViewGroup parent) {
        final ViewRecommendJcMatchBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.view_recommend_jc_match,parent,false);
        binding.setMatchOne(matchEntities.get(0));
        binding.setMatchTwo(matchEntities.get(1));
        if(matchTipsDetails!=null){
            // The block always starts on the first tip, and refresh taps move on from there.
            binding.setMatchTip(matchTipsDetails.get(0));
            // Runs the binding now so the tip text, through bindMatchTip, is set before the view
            // is used rather than on the next frame.
            binding.executePendingBindings();

            ImageButton btnRefresh=(ImageButton)binding.getRoot().findViewById(R.id.btn_refresh);
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advances to the next tip and wraps around: with three tips, index 2 becomes
                    // 3 and then 0. A tip not found gives -1, which becomes 0. With equal tips,
                    // indexOf finds the first one.
                    int index=matchTipsDetails.indexOf(binding.getMatchTip());
                    index+=1;
                    if(index>=matchTipsDetails.size()){
                        index=0;
                    }
                    binding.setMatchTip(matchTipsDetails.get(index));
                    binding.executePendingBindings();
                }
            });
            ((RelativeLayout)binding.getRoot().findViewById(R.id.rlv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tip page is built from the tip currently shown, so it follows refresh
                    // taps.
                    v.getContext().startActivity(new Intent(v.getContext(),BrowserWebviewActivity.class).putExtra("webview_params",
                            WebDefaultConfig.WEB+ "/jczq/single/"+binding.getMatchTip().getIssue()+"?in=home_sporttery_matchTips#sporttery"));
                }
            });
        }


        BaseRecyclerAdapter.BaseViewHolder viewHolder= new BaseRecyclerAdapter.BaseViewHolder(binding.getRoot());
        final RelativeLayout matchOne=(RelativeLayout)viewHolder.itemView.findViewById(R.id.matchOne);
        RelativeLayout matchTwo=(RelativeLayout)viewHolder.itemView.findViewById(R.id.matchTwo);


        // Only indexes 0 and 1 have a case, so logos of any further matches are built but never
        // loaded.
        for (int i = 0; i < matchEntities.size(); i++) {
            String home = APIParams.IMAGE_SERVER + matchEntities.get(i).getHomeLogo();
            String guest = APIParams.IMAGE_SERVER + matchEntities.get(i).getGuestLogo();
            switch (i) {
                case 0:
                    // For basketball the sides swap: the home logo goes to rightTeamLogo and the
                    // guest logo to leftTeamLogo.
                    if (matchEntities.get(0).isBasketBall()) {
                        loadLogos(viewHolder, home, guest, (ImageView)(matchOne.findViewById(R.id.rightTeamLogo)), (ImageView) (matchOne.findViewById(R.id.leftTeamLogo)));

                    } else {
                        loadLogos(viewHolder, home, guest, (ImageView)(matchOne.findViewById(R.id.leftTeamLogo)), (ImageView) (matchOne.findViewById(R.id.rightTeamLogo)));
                    }
                    break;
                case 1:
                    if (matchEntities.get(1).isBasketBall()) {
                        loadLogos(viewHolder, home, guest, (ImageView)(matchTwo.findViewById(R.id.rightTeamLogo)), (ImageView) (matchTwo.findViewById(R.id.leftTeamLogo)));
                    } else {
                        loadLogos(viewHolder, home, guest, (ImageView)(matchTwo.findViewById(R.id.leftTeamLogo)), (ImageView) (matchTwo.findViewById(R.id.rightTeamLogo)));
                    }
                    break;
            }
        }
        final JsBridge jsBridge = new JsBridge(null,viewHolder.itemView.getContext(), null, 0);
        // Observable.just emits both containers in order, attaching the same kind of listener to
        // each while the view is created.
        Observable.just(matchOne, matchTwo).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                bindClick(jsBridge,(View)o);
            }
        });

        return viewHolder;
    }
    /**
     * The first ImageView, named guest, receives homeUrl and the second, named home, receives
     * guestUrl. The caller's argument order decides which side each logo lands on.
     */
    private void loadLogos(e viewHolder,String homeUrl,String guestUrl,ImageView guest,ImageView home){
        Glide.with(viewHolder.itemView.getContext()).load(homeUrl).placeholder(R.drawable.icon_place_holder).into(guest);
        Glide.with(viewHolder.itemView.getContext()).load(guestUrl).placeholder(R.drawable.icon_place_holder).into(home);
    }

    /**
     * Example: a football match whose live value is "进行中" with issue 123 gives FOOTBALL_SINGLE +
     * "123#live". Any match type other than football or basketball returns null, which is then
     * passed on to navigate.
     */
    public String buildMatchUrl(RecommendationInfo.MatchEntity matchEntity) {
        if ("football".equals(matchEntity.getMatchType())) {
            if ("进行中".equals(matchEntity.getLive())) {
                return APIParams.FOOTBALL_SINGLE + matchEntity.getIssue() + "#live";
            } else {
                return APIParams.FOOTBALL_SINGLE +matchEntity.getIssue();
            }
        } else if ("basketball".equals(matchEntity.getMatchType())) {
            if ("进行中".equals(matchEntity.getLive())) {
                return APIParams.BASKETBALL_SINGLE + matchEntity.getIssue() + "#live";
            } else {
                return APIParams.BASKETBALL_SINGLE + matchEntity.getIssue();
            }
        }
        return null;
    }

}
