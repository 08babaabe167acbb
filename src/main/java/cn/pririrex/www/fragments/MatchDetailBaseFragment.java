/*
 * Base class for the match-detail tabs. setupContent inflates the subclass's layout into binding,
 * makes it the content view, shows a progress dialog and subscribes to the subclass's observable
 * on an IO thread, with results delivered on the main thread. Each emitted item goes to
 * doActionNext, while the start, completion and error hooks run alongside the dialog's show and
 * hide. Subclasses call super.setupContent first and then cast binding to their own binding type.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;

import com.app.vipc.R;

import data.VipcApiFactory;
import data.VipcDataProviders;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MatchDetailBaseFragment extends BaseFragment {
    protected ViewDataBinding binding;
    private Subscription subscription;

    /**
     * Called synchronously during subscribe, inside super.setupContent, so it runs before a
     * subclass has cast binding and must not depend on that field.
     */
    public abstract void onActionStart();

    public abstract void doActionNext(Object t);

    public abstract void onActionCompleted();

    public abstract void onActionError(Throwable e);

    public abstract int getLayoutId();

    /**
     * Returns the request for the given match id. The raw type lets each subclass emit its own
     * entity, which arrives in doActionNext as Object.
     */
    public abstract Observable getObservable(VipcDataProviders dataProviders, String matchId);

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false);

        contentView = binding.getRoot();

        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
        // Back can dismiss the dialog but a touch outside cannot; dismissing it does not
        // unsubscribe, so the request keeps running.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        // The host's match (its "issue" extra) is passed to every subclass's getObservable.
        subscription = getObservable(VipcApiFactory.getRetrofit(VipcApiFactory.dcBaseUrl).create(VipcDataProviders.class), getActivity().getIntent().getStringExtra("issue"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onActionStart();
                        progressDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        onActionCompleted();
                        progressDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onActionError(e);
                        Log.e("MatchDetailBase", e.toString());
                        // On error the dialog is hidden only if it is still showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.hide();
                        }
                    }

                    @Override
                    public void onNext(Object model) {
                        doActionNext(model);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the view is gone reaches no callback of a detached fragment.
        subscription.unsubscribe();
        super.onDestroyView();
    }
}
