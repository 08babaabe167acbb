/*
 * Shows the images of one album in a grid and lets the user pick some of them into shared state
 * held in BitmapUtils. The image list and the album title arrive as intent extras. The grid
 * adapter gets the handler and a count listener, which keeps the action-bar confirm label up to
 * date. Confirming copies the picked paths into BitmapUtils.pathCache, up to nine entries, and
 * sets BitmapUtils.loading before finishing. The home button clears that flag instead.
 */
package cn.pririrex.www.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.adapters.ImageGridAdapter;
import cn.pririrex.www.entities.ImageItemInfo;
import cn.pririrex.www.utils.AlbumHelper;
import cn.pririrex.www.utils.BitmapUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 选择图片
 */
public class ImageGridActivity extends  BaseActivity{
    private GridView gridView;
    private AlbumHelper albumManager;
    private List<ImageItemInfo> imageList;
    private ImageGridAdapter gridAdapter;
    private String  albumName;
    private TextView  confirmButton;

    /**
     * Handed to the grid adapter in initGrid. Only what == 0 does anything: it shows the
     * PhotoNumberLimit text, and every other code is ignored.
     */
    Handler handler = new Handler(){
               @Override
               public void handleMessage(Message msg) {
                   switch (msg.what) {
                       case 0:
                           cn.trinea.android.common.util.ToastUtils.show(ImageGridActivity.this,getString(R.string.PhotoNumberLimit));
                           break;
                       default:
                           break;
                   }
               }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        albumManager = AlbumHelper.getInstance();
        albumManager.init(getApplicationContext());
        // The image_list extra must be present, because reversing a null list throws. The list is
        // reversed in place before the adapter is built, so grid positions follow the reversed
        // order.
        imageList = (List<ImageItemInfo>) getIntent().getSerializableExtra("image_list");
        Collections.reverse(imageList); //图片列表倒序显示
        albumName = getIntent().getExtras().getString("album_name");
        getSupportActionBar().setTitle(albumName);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The confirm view is inflated without a parent and pinned to the right of the action bar.
        // The click listener is set on its root, so the whole view, not just the text, confirms.
        View v = LayoutInflater.from(this).inflate(R.layout.view_textview,null);
        confirmButton = (TextView) v.findViewById(R.id.confirmBtn);
        ActionBar.LayoutParams p = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        getSupportActionBar().setCustomView(v,p);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the adapter's selected paths in the map's own iteration order.
                ArrayList<Object> list = new ArrayList<>();
                Iterator it = gridAdapter.selectedPaths.values().iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    list.add(obj);
                }
                for(int i=0;i<list.size();i++){
                    // Appends only while the shared cache holds fewer than nine entries. With 7
                    // already cached and 4 picked, only the first 2 are added and the other 2 are
                    // dropped.
                    if(BitmapUtils.pathCache.size()<9){
                        ((List) BitmapUtils.pathCache).add(list.get(i));
                    }
                }
                // Tests the shared cache, not the current pick. Paths cached by an earlier confirm
                // still let the user confirm here with nothing new picked.
                if(BitmapUtils.pathCache.size()==0){
                    cn.trinea.android.common.util.ToastUtils.show(ImageGridActivity.this,"您还未选择图片");
                }else{
                    // Setting loading to true marks a confirmed pick in shared state. The home
                    // button sets it to false instead.
                    BitmapUtils.loading = true;
                    finish();
                }
            }
        });
        // Runs only after confirmButton is assigned, because the count listener installed in
        // initGrid writes to it.
        initGrid();
    }

    private void initGrid() {
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridAdapter = new ImageGridAdapter(this, imageList,handler);
        gridView.setAdapter(gridAdapter);
        gridAdapter.setOnSelectionListener(new ImageGridAdapter.SelectionListener() {
            @Override
            public void onCountChanged(int count) {
                // The label is the confirm string followed by the count in parentheses, so a count
                // of 3 gives the confirm text plus (3).
                confirmButton.setText(getString(R.string.confirm)+ "(" + count + ")");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only redraws every cell; this listener changes no selection itself.
                gridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving through home clears the flag but leaves pathCache alone, so paths copied
                // by earlier confirms stay.
                BitmapUtils.loading = false;
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
