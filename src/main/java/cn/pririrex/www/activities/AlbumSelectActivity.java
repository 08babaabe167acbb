/*
 * Lists the device's photo albums in a grid and opens the image grid screen for the album that is
 * tapped. onCreate first sets up the AlbumHelper singleton. loadBuckets then fetches the grouped
 * images and decodes the shared add-photo icon, and initGrid hands that list to the adapter. A
 * static flag in BitmapUtils, checked in onResume, makes this screen finish itself when it returns
 * to the foreground with the flag set.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.pririrex.www.adapters.ImageBucketAdapter;
import cn.pririrex.www.entities.ImageBucketInfo;
import cn.pririrex.www.utils.AlbumHelper;
import cn.pririrex.www.utils.BitmapUtils;

import com.app.vipc.R;

import java.io.Serializable;
import java.util.List;

public class AlbumSelectActivity extends BaseActivity{
	// UI
	GridView gridView;
	ImageBucketAdapter adapter;// 自定义的适配器

	AlbumHelper albumHelper;
	List<ImageBucketInfo> buckets;// 分好组的图片数据

	/**
	 * Static, so other classes can read the icon without a reference to this activity; loadBuckets
	 * decodes it again each time it runs.
	 */
	public static Bitmap addPhotoBitmap;// 一个添加图片的图标

	private void loadBuckets() {
		buckets = albumHelper.getImageBuckets(true);
		addPhotoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo);
	}

	/**
	 * Needs buckets from loadBuckets; runs after it so the adapter gets the loaded list.
	 */
	private void initGrid() {
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(this, buckets);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(AlbumSelectActivity.this, ImageGridActivity.class);// 启动新的图片选择Activity
				// The cast throws ClassCastException if the list type returned by getImageList is
				// not Serializable.
				intent.putExtra("image_list", (Serializable) buckets.get(position).getImageList());
				intent.putExtra("album_name", buckets.get(position).getBucketName());
				AlbumSelectActivity.this.startActivity(intent);
			}
		});

		//显示actionBar返回按钮
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		getSupportActionBar().setTitle(getString(R.string.PhotoAlbum));

		// init and prepare run on the singleton, in this order, before loadBuckets asks the helper
		// for buckets.
		albumHelper = AlbumHelper.getInstance();
		albumHelper.init(getApplicationContext());
		albumHelper.prepare();

		loadBuckets();
		initGrid();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onResume() {
        if (BitmapUtils.loading)
        {
            // The flag is cleared before finishing, so a later instance of this screen does not
            // also close itself on its own resume.
            BitmapUtils.loading = false;
            finish();
        }
        super.onResume();
    }
}
