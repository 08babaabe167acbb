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
import com.a.a_2;

public abstract class ChartsItemBinder extends com.marshalchen.ultimaterecyclerview.b.a_2 {

    public ChartsItemBinder(d adapter) {
        super(adapter);
    }

    /**
     * i is the zero-based list position; the displayed rank is i + 1.
     */
    public void bindChartRow(a_2 holder, ChartsInfo.ChartsUnit chartUnit, final int i, Context context, View view) {
        int num = i + 1;

        // 排名
        if (num > 3) {
            holder.b(R.id.medal).h(0).a(num + "").b(14f).d(context.getResources().getColor(R.color.textNewRed));
        } else {
            holder.b(R.id.medal).h(R.drawable.medal_gold).a(num + "").b(9f).d(context.getResources().getColor(R.color.White));
        }

        // Both branches set visibility, so recycled rows don't keep the previous badge.
        if (chartUnit.isHasNew()) {
            holder.b(R.id.newPlan).g(View.VISIBLE);
        } else {
            holder.b(R.id.newPlan).g(View.GONE);
        }


        //排名
        holder.b(R.id.medal).a(num + "");
        //用户名
        holder.b(R.id.tvUserName).a(chartUnit.getNickname());
        //头像
        String avatarUrl = chartUnit.getAvatar() == null ? "http://" : chartUnit.getAvatar();
        holder.b(R.id.Avatar).b(avatarUrl, true, true, 0, 0, new com.a.b.d() {
            @Override
            protected void a(String url, ImageView imageView, Bitmap bitmap, com.a.b.c error) {
                super.a(url, imageView, bitmap, error);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.personal_default_head_portrait);
                }
            }
        });
        // A signed-in user tapping their own avatar opens their personal page; every other tap
        // opens the ranked user's homepage.
        holder.b(R.id.Avatar).a(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
