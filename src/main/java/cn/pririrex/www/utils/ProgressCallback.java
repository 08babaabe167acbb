/*
 * A Retrofit Callback base that closes an optional ProgressDialog when a call finishes and then
 * routes the result. A transport failure shows a generic network-error toast. A completed response
 * goes to onSuccess when its code is 2xx and to onError otherwise, and both receive a Retrofit
 * from VipcApiFactory for converting bodies. Subclasses override onSuccess, and may override
 * onError, whose default shows the server's ErrorMessage text.
 */
package cn.pririrex.www.utils;

import android.app.ProgressDialog;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ErrorMessage;

import data.VipcApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 带进度框的网络回调，收到结果后关闭进度框
 */
public abstract class ProgressCallback<T> implements Callback<T> {

    protected void onSuccess(Response<T> response, Retrofit retrofit) {
    }

    protected void onError(Response<T> response, Retrofit retrofit) {
        // A null response or a missing error body shows nothing. Any exception from conversion or
        // from the toast is printed and swallowed, so the caller never sees it.
        if (response != null && response.errorBody() != null) {
            try {
                ErrorMessage message = (ErrorMessage) retrofit.responseBodyConverter(ErrorMessage.class,
                        ErrorMessage.class.getAnnotations()).convert(response.errorBody());
                ToastUtils.show(MyApplication.appContext, message.getMessage(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ProgressDialog progressDialog;

    public ProgressCallback(ProgressDialog dialog) {
        this.progressDialog = dialog;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A null dialog is allowed, for calls made without a progress indicator.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(MyApplication.appContext, "网络出错，请稍后重试");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The no-network toast is extra; the response is still dispatched below.
        if (!AppUtils.isNetworkConnected(MyApplication.appContext)) {
            ToastUtils.show(MyApplication.appContext, "没有网络链接");
        }

        // The Retrofit is fetched on each response and used only to build converters for the error
        // body.
        Retrofit retrofit = VipcApiFactory.getRetrofit(VipcApiFactory.dcBaseUrl);

        boolean success = response.isSuccessful();
        if (!success) {
            onError(response, retrofit);
        } else {
            onSuccess(response, retrofit);
        }
    }
}
