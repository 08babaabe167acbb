/*
 * Renders one "hot" block from a HotEntity: a left image tile, two right tiles, and a bottom strip
 * whose title and tag cycle through the entity's bottoms with fades. newViewHolder inflates the
 * data-bound view, fills it and posts the entity on RxBus, so bindViewHolder has nothing to do.
 * HotViewHolder loads the image, routes taps through JsBridge and runs the fade loop. A tap's
 * route type comes from the entity's app field, defaulting to "browser". The target is the link
 * when there is no app, and otherwise the app's first argument.
 */
package cn.pririrex.www.binder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.jsbridge.JsBridge;

import com.app.vipc.R;
import com.app.vipc.databinding.RecommendHotBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class RecommendationHotBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    private RecommendationInfo.HotEntity hotEntity;

    public RecommendationHotBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, RecommendationInfo.HotEntity hotEntity) {
        super(ultimateRecyclerViewAdapter);
        this.hotEntity = hotEntity;
    }


    @Override
    public int getItemCount() {
        // A null entity gives no row, so newViewHolder is not reached with a null hotEntity
        // through this count.
        return hotEntity == null ? 0 : 1;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, int i) {

    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        RecommendHotBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout
                .view_recommend_hot, viewGroup, false);
        // The entity is bound once, when the view is created. A holder keeps showing the entity of
        // the binder that created it.
        binding.setHotEntity(hotEntity);
        // Posted each time a holder is created, not on each bind.
        RxBus.getInstance().post(hotEntity);
        return new HotViewHolder(binding.getRoot(), binding);
    }

    class HotViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private RecommendHotBinding binding;
        /**
         * Index into titles and tags of the entry now on screen.
         */
        private int currentIndex = 0;
        private ObjectAnimator fadeInAnimator;
        private ObjectAnimator fadeOutAnimator;
        /**
         * When false, the end listeners stop starting the other animator. It is set true on attach
         * and false on detach.
         */
        private boolean rotating = true;
        private List<String> titles;
        private List<String> tags;
        private List<View> views;
        private JsBridge router;

        public HotViewHolder(View itemView, RecommendHotBinding binding) {
            super(itemView);
            this.binding = binding;
            views = new ArrayList<>();
            // Only the context is supplied; the router is used solely for navigate calls.
            router = new JsBridge(null, itemView.getContext(), null, 0);
            titles = new ArrayList<>();
            tags = new ArrayList<>();
            views.add(binding.left1);
            views.add(binding.right1);
            views.add(binding.right2);
            // The image URL is IMAGE_SERVER followed by the left tile's image path.
            // default_background shows until the load finishes.
            Glide.with(itemView.getContext()).load(APIParams.IMAGE_SERVER + hotEntity.getLeft1().getImage()).placeholder(R.drawable
                    .default_background).into(binding.leftImage);
            // Observable.from with no scheduler emits the three tiles synchronously on subscribe,
            // so every listener is set before the constructor continues.
            Observable.from(views).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    setClickListeners((View) o);
                }
            });

            // An exception during setup hides the bottom strip, and the rest of the block still
            // shows. Examples are a null bottoms list making the loop throw, or no bottoms making
            // get(0) in bindBannerText throw.
            try {
                // 底部标题轮播：淡出结束后淡入下一条，淡入结束后再淡出
                fadeInAnimator = ObjectAnimator.ofFloat(binding.titleText, "alpha", 0f, 1f);
                fadeOutAnimator = ObjectAnimator.ofFloat(binding.titleText, "alpha", 1f, 0f);
                // One cycle is a 4500 ms fade-out followed by a 1500 ms fade-in, 6000 ms in all.
                fadeInAnimator.setDuration(1500);
                fadeOutAnimator.setDuration(4500);
                fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                for (RecommendationInfo.HotEntity.BottomEntity bottom : hotEntity.getBottoms()) {
                    titles.add(bottom.getTitle());
                    tags.add(bottom.getTag());
                }

                // The first entry is shown before any animation runs.
                bindBannerText(binding, currentIndex);
                fadeInAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The text changes at the start of the fade-in, while alpha is 0, and the
                        // index wraps. For example, with 3 titles, index 2 becomes 3 and then 0.
                        currentIndex++;
                        currentIndex = currentIndex > titles.size() - 1 ? 0 : currentIndex;
                        bindBannerText(binding, currentIndex);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The isStarted check avoids restarting a running animator. Each
                        // animator's end starts the other, so the two alternate while attached.
                        if (rotating && !fadeOutAnimator.isStarted()) {
                            fadeOutAnimator.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                fadeOutAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (rotating && !fadeInAnimator.isStarted()) {
                            fadeInAnimator.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // With zero or one bottom, the animators are built but never started, so the
                // single title stays fully visible.
                if (hotEntity.getBottoms() == null || hotEntity.getBottoms().size() <= 1) {
                    return;
                }
                // Re-attaching restarts the loop with a fade-out only when neither animator is
                // running. Detaching stops it.
                itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        rotating = true;
                        if (!fadeInAnimator.isStarted() && !fadeOutAnimator.isStarted()) {
                            fadeOutAnimator.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // rotating is cleared before cancel. cancel also fires onAnimationEnd, and
                        // that callback must not start the other animator.
                        rotating = false;
                        fadeInAnimator.cancel();
                        fadeOutAnimator.cancel();
                    }
                });
                // Rotation starts at once, before attach. The isStarted checks on attach keep a
                // second animation from starting.
                fadeOutAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
                binding.bottomLayout.setVisibility(View.GONE);
            }

        }

        /**
         * index is the bottom captured when its title was bound, so the tap goes to the entry
         * currently shown.
         */
        private void onBottomClick(final int index, View v) {
            RecommendationInfo.HotEntity.BottomEntity bottomEntity = hotEntity.getBottoms().get(index);
            router.navigate(resolveType(bottomEntity.getApp()), bottomEntity.getApp() == null ? bottomEntity.getLink() :
                    bottomEntity.getApp().getArguments().getItem0());
        }

        private void setClickListeners(final View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three tiles routes the same way from its own entity: left1,
                    // right1 or right2.
                    switch (view.getId()) {
                        case R.id.right1:
                            router.navigate(resolveType(hotEntity.getRight1().getApp()), hotEntity.getRight1()
                                    .getApp() == null ? hotEntity.getRight1().getLink() : hotEntity.getRight1()
                                    .getApp().getArguments().getItem0());
                            break;
                        case R.id.right2:
                            router.navigate(resolveType(hotEntity.getRight2().getApp()), hotEntity.getRight2()
                                    .getApp() == null ? hotEntity.getRight2().getLink() : hotEntity.getRight2()
                                    .getApp().getArguments().getItem0());
                            break;
                        case R.id.left1:
                            router.navigate(resolveType(hotEntity.getLeft1().getApp()), hotEntity.getLeft1().getApp
                                    () == null ? hotEntity.getLeft1().getLink() : hotEntity.getLeft1().getApp()
                                    .getArguments().getItem0());
                            break;
                    }
                }
            });
        }

        /**
         * The title's click listener is replaced on every rotation, so it always carries the index
         * of the text it shows.
         */
        protected void bindBannerText(RecommendHotBinding binding, final int index) {
            binding.titleText.setText(titles.get(index));
            binding.tagText.setText(tags.get(index));
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBottomClick(index, v);
                }
            });
        }

    }

    /**
     * A null app, or an app with no type, both give "browser".
     */
    private String resolveType(RecommendationInfo.AppEntity app) {
        if (app == null) {
            return "browser";
        }
        return app.getType() == null ? "browser" : app.getType();
    }
}
