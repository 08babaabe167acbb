package cn.pririrex.www.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.model.NewsBriefModel;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

/**
 * Provides DataBinding's Adapters for use within layouts
 */

public class BindingAdapters {

    @BindingAdapter(value="bind:level")
    public static void setLevelIcon(ImageView iv,int leveltype){
        // Levels outside 1-8 keep icon 0, which leaves the view without an image.
        int icon=0;
        switch (leveltype) {
            case 1:
                icon = R.drawable.master_icon1;
                break;
            case 2:
                icon = R.drawable.master_icon2;
                break;
            case 3:
                icon = R.drawable.master_icon3;
                break;
            case 4:
                icon = R.drawable.master_icon4;
                break;
            case 5:
                icon = R.drawable.master_icon5;
                break;
            case 6:
                icon = R.drawable.master_icon6;
                break;
            case 7:
                icon = R.drawable.master_icon7;
                break;
            case 8:
                icon = R.drawable.master_icon8;
                break;
            default:
                break;
        }
        iv.setImageResource(icon);
    }

    @BindingAdapter(value = "bind:digitModel")
    public static void setDigitPrizeIcon(ImageView iv, NewsBriefModel model) {
        // forecast must be non-null here. An unfinished forecast or empty award clears the icon.
        if(!model.isfinish|| cn.trinea.android.common.a.c.a(model.forecast.award)){
            iv.setImageDrawable(null);
            return;
        }
        if(!model.isfinish){
            return ;
        }
        // Any other award value leaves whatever image the view already shows.
        switch (model.forecast.award){
            case "一等奖":
                // gamename must be non-null. The match ignores case and surrounding spaces.
                if(model.gamename.trim().equalsIgnoreCase("福彩3d")||model.gamename.trim().equalsIgnoreCase("排列三")){
                    iv.setImageResource(R.drawable.thousand_forty_prize);
                }else{
                    iv.setImageResource(R.drawable.first_prize);
                }
                break;
            case "二等奖":
                iv.setImageResource(R.drawable.second_prize);
                break;
            case "三等奖":
                iv.setImageResource(R.drawable.third_prize);
                break;
        }
    }

    @BindingAdapter("bind:image2")
    public static void loadImage(ImageView iv, String url){
        // The URL is expanded with getFullImageUrl first; loadImageWithPlaceholder uses its url as
        // given.
        Glide.with(MyApplication.appContext).load(AppUtils.getFullImageUrl(url)).asBitmap().into(iv);
    }

    @BindingAdapter({"bind:url","bind:placeHolder"})
    public static void loadImageWithPlaceholder(ImageView iv,String url,Drawable preloader){
        Glide.with(iv.getContext()).load(url).asBitmap().error(preloader).placeholder(preloader).into(iv);
    }

    @BindingAdapter(value = "bind:model")
    public static void setPayMessage(TextView tv, NewsBriefModel model) {
        // Only the text is cleared; the colour is left as it was.
        if (cn.trinea.android.common.a.c.a(model.paymessage)) {
            tv.setText("");
        } else {
            if (model.payentity.IsStopPay) {
                tv.setTextColor(MyApplication.appContext.getResources().getColor(R.color.color_gray_969fa9));
                tv.setText(model.forecasttimetext);
                return;
            }
            // Only the part before the first "|" is shown, e.g. "10元|x" shows "10元".
            String payMessage = model.paymessage.split("\\|")[0];
            tv.setTextColor(MyApplication.appContext.getResources().getColor(R.color.color_red_e03e3f));

            if (model.firstcouponmoney >= model.paymoney && model.ishavefirstcoupon) {
                SpannableString spannableString = new SpannableString(payMessage + " 首单一折");
                // The strike covers only the price text, not the appended note.
                spannableString.setSpan(new StrikethroughSpan(), 0, payMessage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(spannableString);
            } else {
                tv.setText(payMessage);
            }
        }
    }
}
