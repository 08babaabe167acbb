/*
 * Builds and binds holders for type-11 post rows, whose images sit in rows of three inside
 * images9LayoutStub. createHolder inflates that stub with either one image row or three.
 * bindHolder then gives the post and fixed index triples to each row and hides the extra rows that
 * the image count does not reach. Rows that were not inflated stay null in the holder, and
 * bindHolder skips them.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.BaseBindingHolder;

import com.app.vipc.databinding.CirclePostImagesBinding;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.ImagesNineLayoutBinding;

public class CirclePostItemBinder {
    /**
     * With compact false only imagesStub1 is inflated (slots 0 to 2); with compact true,
     * imagesStub2 and imagesStub3 are also inflated (slots 3 to 8). If images9LayoutStub is
     * already inflated, neither branch runs and null is returned.
     */
    public CirclePostItemHolder createHolder(CirclePostItemLayoutBinding binding, boolean compact) {
        CirclePostItemHolder holder = null;

        if (!binding.images9LayoutStub.isInflated() && !compact) {
            ImagesNineLayoutBinding mainBinding = DataBindingUtil.bind(binding.images9LayoutStub.getViewStub().inflate());
            CirclePostImagesBinding imagesRowBinding = DataBindingUtil.bind(mainBinding.imagesStub1.getViewStub().inflate());
            holder = new CirclePostItemHolder(binding.getRoot(), binding, mainBinding, imagesRowBinding);
        } else if (!binding.images9LayoutStub.isInflated() && compact) {
            ImagesNineLayoutBinding mainBinding = DataBindingUtil.bind(binding.images9LayoutStub.getViewStub().inflate());
            CirclePostImagesBinding imagesRowBinding = DataBindingUtil.bind(mainBinding.imagesStub1.getViewStub().inflate());
            CirclePostImagesBinding imagesRowBinding2 = DataBindingUtil.bind(mainBinding.imagesStub2.getViewStub().inflate());
            CirclePostImagesBinding imagesRowBinding3 = DataBindingUtil.bind(mainBinding.imagesStub3.getViewStub().inflate());
            holder = new CirclePostItemHolder(binding.getRoot(), binding, mainBinding, imagesRowBinding, imagesRowBinding2, imagesRowBinding3);
        }

        return holder;
    }

    public void bindHolder(CirclePostItemHolder holder, CircleBasePostItemInfo item, int position, CirclePostAdapter adapter) {
        holder.getBinding().setPlan(item);
        holder.getBinding().executePendingBindings();

        holder.getMainBinding().setItem(item);
        // The nine-image layout takes its index from the outer binding's position variable, not
        // from the position argument.
        holder.getMainBinding().setIndex(holder.getBinding().getPosition());
        holder.getMainBinding().executePendingBindings();

        // The first row always gets slots 0, 1 and 2, whatever the image count.
        holder.getInfoBinding().setItem(item);
        holder.getInfoBinding().setFirstIndex(0);
        holder.getInfoBinding().setSecondIndex(1);
        holder.getInfoBinding().setThirdIndex(2);
        holder.getInfoBinding().executePendingBindings();

        // An extra row is shown only when the images go past the row before it: 4 or more images
        // show slots 3 to 5, and 7 or more also show slots 6 to 8. For example, 5 images leave
        // imageRowOne visible and imageRowTwo gone. getImages() must be non-null here.
        if (holder.getImageRowOneBinding() != null) {
            if (item.getImages().size() > 3) {
                holder.getImageRowOneBinding().getRoot().setVisibility(View.VISIBLE);
                holder.getImageRowOneBinding().setItem(item);
                holder.getImageRowOneBinding().setFirstIndex(3);
                holder.getImageRowOneBinding().setSecondIndex(4);
                holder.getImageRowOneBinding().setThirdIndex(5);
                holder.getImageRowOneBinding().executePendingBindings();
            } else {
                holder.getImageRowOneBinding().getRoot().setVisibility(View.GONE);
            }
        }

        if (holder.getImageRowTwoBinding() != null) {
            if (item.getImages().size() > 6) {
                holder.getImageRowTwoBinding().getRoot().setVisibility(View.VISIBLE);
                holder.getImageRowTwoBinding().setItem(item);
                holder.getImageRowTwoBinding().setFirstIndex(6);
                holder.getImageRowTwoBinding().setSecondIndex(7);
                holder.getImageRowTwoBinding().setThirdIndex(8);
                holder.getImageRowTwoBinding().executePendingBindings();
            } else {
                holder.getImageRowTwoBinding().getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * infoBinding is the first image row, and imageRowOneBinding and imageRowTwoBinding are the
     * second and third; only the six-argument constructor sets those two.
     */
    public static class CirclePostItemHolder extends BaseBindingHolder {
        private ImagesNineLayoutBinding mainBinding;
        private CirclePostImagesBinding infoBinding;
        private CirclePostImagesBinding imageRowOneBinding;
        private CirclePostImagesBinding imageRowTwoBinding;

        public CirclePostItemHolder(View itemView, CirclePostItemLayoutBinding binding, ImagesNineLayoutBinding mainBinding, CirclePostImagesBinding infoBinding) {
            super(itemView, binding);
            this.mainBinding = mainBinding;
            this.infoBinding = infoBinding;
        }

        public CirclePostItemHolder(View itemView, CirclePostItemLayoutBinding binding, ImagesNineLayoutBinding mainBinding, CirclePostImagesBinding infoBinding, CirclePostImagesBinding imageRowOneBinding, CirclePostImagesBinding imageRowTwoBinding) {
            super(itemView, binding);
            this.mainBinding = mainBinding;
            this.infoBinding = infoBinding;
            this.imageRowOneBinding = imageRowOneBinding;
            this.imageRowTwoBinding = imageRowTwoBinding;
        }

        public CirclePostImagesBinding getInfoBinding() {
            return infoBinding;
        }

        public CirclePostImagesBinding getImageRowOneBinding() {
            return imageRowOneBinding;
        }

        public CirclePostImagesBinding getImageRowTwoBinding() {
            return imageRowTwoBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return itemBinding;
        }

        public ImagesNineLayoutBinding getMainBinding() {
            return mainBinding;
        }
    }
}
