/*
 * Shared row binding for the ranking lists in ChartsPlanBinder and ChartsStatsBinder. bindChartRow
 * turns a 0-based position into a rank badge, shows or hides the new-plan marker, and sets the
 * nickname. It loads the avatar with a fallback portrait and routes avatar taps to the user's own
 * personal page or to the ranked user's chart homepage. The caller supplies the Context used for
 * colours and for starting activities.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;
import com.androidquery.AQuery;

public abstract class ChartsItemBinder extends com.marshalchen.ultimaterecyclerview.b.a_2 {

    public ChartsItemBinder(d adapter) {
        super(adapter);
    }

    public void bindChartRow(AQuery holder, ChartsInfo.ChartsUnit chartUnit, final int i, Context context, View view) {
        // Ranks are 1-based, so position 0 shows 1.
        int num = i + 1;

        // 排名
        if (num > 3) {
            holder.id(R.id.medal).background(0).text(num + "").textSize(14f).textColor(context.getResources().getColor(R.color.textNewRed));
        } else {
            holder.id(R.id.medal).background(R.drawable.medal_gold).text(num + "").textSize(9f).textColor(context.getResources().getColor(R.color.White));
        }

        if (chartUnit.isHasNew()) {
            holder.id(R.id.newPlan).visibility(View.VISIBLE);
        } else {
            holder.id(R.id.newPlan).visibility(View.GONE);
        }


        //排名
        holder.id(R.id.medal).text(num + "");
        //用户名
        holder.id(R.id.tvUserName).text(chartUnit.getNickname());
        //头像
        String avatarUrl = chartUnit.getAvatar() == null ? "http://" : chartUnit.getAvatar();
        holder.id(R.id.Avatar).image(avatarUrl, true, true, 0, 0, new com.androidquery.callback.BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView imageView, Bitmap bitmap, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, imageView, bitmap, error);
                // If no bitmap was loaded, the default head portrait is set, so a failed load
                // never leaves the previous row's image showing.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.personal_default_head_portrait);
                }
            }
        });
        holder.id(R.id.Avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user whose uid matches the ranked user opens PersonalActivity.
                // A different user, or anyone not logged in, opens the chart homepage.
                if (LoginManager.getInstance().isLoggedIn()) {
                    if (CircleUtils.getUid().equals(chartUnit.getUid())) {
                        context.startActivity(new Intent(context, PersonalActivity.class));
                    } else {
                        CircleUtils.openChartsHomepage(chartUnit, context);
                    }
                } else {
                    CircleUtils.openChartsHomepage(chartUnit, context);
                }
            }
        });
    }
}
