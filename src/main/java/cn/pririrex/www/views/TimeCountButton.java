/*
 * Button that requests an SMS code and then runs a 60-second countdown: on each one-second tick it
 * stays unclickable and shows the remaining seconds, and when the timer finishes it shows resend
 * text and becomes clickable again.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.utils.ImageRequestBuilder;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;

import data.VipcApiFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TimeCountButton extends Button {
    private Context context;
    private CountDown countDownTimer;
    private ImageRequestBuilder contextHelper;

    public TimeCountButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 60000 ms in total with 1000 ms ticks; the same timer object is reused by every
        // startCountDown call.
        countDownTimer = new CountDown(60000, 1000);
        contextHelper = new ImageRequestBuilder(context);
        this.context = context;
    }


    public void startCountDown() {
        countDownTimer.start();
    }

    public void sendSmsCode(String phone) {
        VipcApiFactory.getDcProviders().sendPwdSMS(phone).enqueue(new ProgressCallback<StatusInfo>(null) {
            @Override
            protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                // The countdown starts on any successful response, while the toast appears only
                // when the body status is "ok".
                TimeCountButton.this.startCountDown();
                if("ok".equals(response.body().getStatus())){
                    ToastUtils.show(TimeCountButton.this.getContext(), TimeCountButton.this.context.getString(R.string.IdentifyCodeSended));
                }
            }
        });
    }

    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setText(context.getString(R.string.ResendIdentifyCode));
            setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setClickable(false);
            // Integer division floors the seconds, e.g. 45999 ms shows 45 followed by the seconds
            // string.
            setText(millisUntilFinished / 1000 + context.getString(R.string.Second));
        }
    }
}
