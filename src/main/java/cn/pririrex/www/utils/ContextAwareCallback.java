package cn.pririrex.www.utils;

import android.content.Context;

// callback that sets the common request parameters built by buildRequestParams
public class ContextAwareCallback<T> extends com.androidquery.callback.AjaxCallback<T> {

    /**
     * Every instance is built with the params from CircleUtils.buildRequestParams for this
     * context.
     */
    public ContextAwareCallback(Context context) {
        params(CircleUtils.buildRequestParams(context));
    }
}
