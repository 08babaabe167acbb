/*
 * Dialog-style screen that shows a text introduction and a horizontal strip of images, both read
 * from a JSON string passed in the launching intent. onCreate sets the layout, init reads the
 * extras and prepares the views, and exec fills the text and the image adapter. When the extra
 * equals the network-error string, that string is shown as is and the image strip is hidden.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SynopsisDialogActivity extends Activity {

    private int                     channel;
    private TextView                introText;
    private String                  introObject;
    private List<String>            imageUrls;
    private UltimateRecyclerView    recyclerView;
    private ImageAdapter            imageAdapter;

    private void bindCloseButton () {
        ImageButton cancelButton = (ImageButton) findViewById(R.id.closeDialogActivityButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adapter for the image strip. It starts with no list, so setImages must be given one before
     * the adapter is asked for its count or binds a row, because both read images directly.
     */
    class ImageAdapter extends com.marshalchen.ultimaterecyclerview.f {

        private List<String> images;
        private Context context;

        public class ImageViewHolder extends com.marshalchen.ultimaterecyclerview.e {

            public ImageViewHolder(View itemView) {
                super(itemView);
            }

        }

        public ImageAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder a(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_intro, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder a(View view) {
            return new ImageViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder b(ViewGroup view) {
            return null;
        }

        @Override
        public void c(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row gets a fresh AQuery over its view to find image_list_image, and Glide loads
            // into it the URL that AppUtils.getFullImageUrl builds from the stored string.
            com.androidquery.AQuery viewFinder = new com.androidquery.AQuery(holder.itemView);
            Glide.with(context)
                    .load(AppUtils.getFullImageUrl(images.get(position)))
                    .into(viewFinder.id(R.id.image_list_image).getImageView());
        }

        @Override
        public int getAdapterItemCount() {
            return images.size();
        }

        @Override
        public long f(int position) {
            // A row's id is the hashCode of its image string, so two identical strings give the
            // same id.
            return images.get(position).hashCode();
        }

        public void setImages (List<String> strings) { images = strings; }

    }

    /**
     * Channel 1 reads the details key and channel 0 the introduction key, each falling back to the
     * Nodata string and rendered as HTML; any other channel leaves the text unchanged. Needs
     * imageUrls and imageAdapter already created by init.
     */
    public void exec () {
        if (channel == 1) {
            introText.setText(Html.fromHtml(cn.trinea.android.common.util.JSONUtils.getString(introObject, "details", introText.getContext().getString(R.string.Nodata))));
        }else if (channel == 0) {
            introText.setText(Html.fromHtml(cn.trinea.android.common.util.JSONUtils.getString(introObject, "introduction", introText.getContext().getString(R.string.Nodata))));
        }
        // A missing images key yields null, which skips the loop and leaves the adapter without a
        // list.
        String[] images = cn.trinea.android.common.util.JSONUtils.getStringArray(introObject, "images", (String[]) null);
        if (images != null) {
            for (int i = 0; i < images.length; i ++) {
                String image = APIParams.IMAGE_SERVER + images[i];
                imageUrls.add(image);
            }
            // The adapter receives the same list object that imageUrls refers to, so any later
            // additions to imageUrls also appear in the adapter.
            imageAdapter.setImages(imageUrls);
        }

        // With no images the strip is hidden and the adapter is never attached, so its unset list
        // is never read.
        if (imageUrls.size() == 0){
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setAdapter(imageAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void init () {
        // INTROOBJECT must be present because introObject is dereferenced by the equals check
        // below; MCHANNEL defaults to 0 when absent, which selects the introduction key in exec.
        introObject = getIntent().getExtras().getString("INTROOBJECT");
        channel = getIntent().getExtras().getInt("MCHANNEL");
        introText = (TextView) findViewById(R.id.tvIntro);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.spgRecyclerView);

        // The network-error string is shown verbatim instead of being parsed, and exec is skipped,
        // so imageUrls and imageAdapter stay unset on this path.
        if (introObject.equals(getResources().getString(R.string.UpdateNetworkError))) {
            introText.setText(introObject);
            recyclerView.setVisibility(View.GONE);
        }else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            imageUrls = new ArrayList<>();
            imageAdapter = new ImageAdapter(this);

            exec();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init and bindCloseButton, since both look their views up
        // in it.
        setContentView(R.layout.fragment_introduction);

        init();

        bindCloseButton();
    }
}
