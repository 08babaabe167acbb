/*
 * Lets the user write a chat post, optionally with photos, and send it. The photo picker menu
 * opens only while fewer than nine bitmaps are cached. Photos come from the camera through photo
 * and onActivityResult, or from AlbumSelectActivity, and live in static lists on BitmapUtils that
 * PhotoGridAdapter shows and onDestroy empties. The send item bypasses the base submit: with no
 * cached bitmaps sendChatCircle posts the text at once. Otherwise getUploadKey fetches one key and
 * token per path, uploads each bitmap, and calls sendChatCircle with the keys after the last
 * success.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ViewStubProxy;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.PhotoGridAdapter;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.entities.UploadImagesRequest;
import cn.pririrex.www.holders.ChatSentEvent;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.BitmapFileSaver;
import cn.pririrex.www.utils.BitmapUtils;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.google.gson.Gson;

import data.VipcApiFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SendCircleChatActivity extends SendCircleBaseActivity {

    /**
     * Set by photo before the camera starts and read in onActivityResult; it names the file the
     * camera was told to write.
     */
    private String photoPath="";

    /**
     * Created in setupViews, which runs only when the photo stub inflates, so onRestart's
     * startLoading assumes that has happened.
     */
    private PhotoGridAdapter photoAdapter;

    private GridView photoGrid;
    private TextView sharePhotoView;
    /**
     * Any value other than 2 keeps the base class's draft restore and save in effect.
     */
    @Override protected int getPostType() {
        return 1;
    }

    @Override protected void bindViews(ActivitySendMainBinding binding) {
        // super runs first so contentEdit exists. The listener is attached before onCreate
        // inflates the stub, so setupViews runs during onCreate.
        super.bindViews(binding);

        binding.setChatMode(true);
        getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                photoGrid = (GridView) inflated.findViewById(R.id.gvPhoto);
                sharePhotoView = (TextView) inflated.findViewById(R.id.share_photo_textview);
                setupViews();
            }
        });
    }

    private void setupViews() {
        sharePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setKeyboardVisible(false, contentEdit);

                // The check counts in-memory bitmaps; at nine or more a toast shows instead of the
                // picker menu.
                if(BitmapUtils.bitmapCache.size()<9){
                    popUpMenu();
                }else{
                    cn.trinea.android.common.util.ToastUtils.show(SendCircleChatActivity.this,getString(R.string.PhotoNumberLimit));
                }
            }
        });

        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.startLoading();
        photoGrid.setAdapter(photoAdapter);

        // Defaults to 0 when the intent carries no extra, and is also stored in preferences under
        // the same key.
        circleType = getIntent().getIntExtra("circle_type", 0);
        cn.trinea.android.common.util.PreferencesUtils.putInt(this, "circle_type", circleType);

        // Tapping a cell opens PhotoExplorerActivity with its position as the "ID" extra. No
        // result comes back; onRestart reloads the grid when this screen returns.
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SendCircleChatActivity.this, PhotoExplorerActivity.class);
                intent.putExtra("ID",position);
                startActivity(intent);
            }
        });
        photoGrid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the grid, so item clicks still happen after
                // the keyboard is hidden.
                AppUtils.setKeyboardVisible(false, contentEdit);
                return false;
            }
        });
        // Replaces any earlier dialog and, unlike the one in the base submit, cannot be cancelled,
        // so it stays up during an upload until code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后……");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

    }

    @Override protected void handleSuccess(Response<StatusInfo> response, Retrofit retrofit) {
    }

    @Override protected void handleFailure(Response<StatusInfo> response, Retrofit retrofit) {
    }

    @Override protected void handleException(Throwable t) {
    }

    @Override protected SolutionBaseRequest buildSolutionRequest() {
        return null;
    }

    @Override protected ViewStubProxy getStub(ActivitySendMainBinding binding) {
        return binding.photoStub;
    }

    @Override protected String getPageTitle() {
        return getString(R.string.sendNotes);
    }

    @Override public void onClick(View v) {

    }

    /**
     * Builds {"content": trimmed text} and adds "images" only when the list has items. For example
     * text "hi" with ["k1","k2"] gives {"content":"hi","images":["k1","k2"]}. On a JSONException
     * it returns null.
     */
    public JSONObject getJsonObject(List<String> list) {
        JSONObject json=new JSONObject();
        try {
            json.put("content", contentEdit.getText().toString().trim());
            if (list.size()>0){
                JSONArray array = new JSONArray();
                for (String value:list){
                    array.put(value);
                }
                json.put("images",array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    public String getString(String str) {
        if(str==null){
            return "";
        }else {
            for (int i=str.length()-1;i>0;i--){
                char c=str.charAt(i);
            }
        }
        return null;
    }

    /**
     * Asks for as many upload keys as there are cached paths, then uploads the bitmap at each
     * response index with that entry's key and token. Uploads run side by side, and filesCount
     * counts successes. With three bitmaps the first two successes raise it to 1 and 2, and the
     * third sees 2 == 3 - 1 and sends the post.
     */
    public void getUploadKey(){
        final List<String> uploadedPaths = new ArrayList<>();
        UploadImagesRequest request = new UploadImagesRequest();
        request.setCount(BitmapUtils.pathCache.size());
        progressDialog.show();
        // No dialog is given to this callback; progressDialog is shown by hand above and dismissed
        // here on the error paths, or stays up for sendChatCircle.
        VipcApiFactory.getCommunityProviders().getUploadKey(request).enqueue(new ProgressCallback<List<UploadImageInfo>>(null) {
            @Override protected void onSuccess(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                com.e.a.c.g uploadManager = new com.e.a.c.g();
                // A one-element array lets the anonymous callbacks change the counter, since
                // captured locals must be final.
                final int[] filesCount = new int[1];
                filesCount[0] = 0;
                for (int i = 0; i < response.body().size(); i++) {
                    UploadImageInfo info = response.body().get(i);
                    String token = info.getToken();
                    String key = info.getKey();
                    byte[] imageData = null;
                    // Bitmaps are paired with keys by index, so entry i of the response goes with
                    // bitmap i of the cache.
                    Bitmap bitmap = BitmapUtils.bitmapCache.get(i);
                    imageData = AppUtils.bitmapToBytes(bitmap);
                    uploadManager.a(imageData, key, token, new com.e.a.c.e() {
                        @Override public void a(String key, com.e.a.b.j info, JSONObject response) {
                            Log.i("qiniu", info.toString());
                            if (info.a()) {
                                // Keys are added in the order uploads finish, not in photo order.
                                uploadedPaths.add(key);
                                // Post the chat once the last image has been uploaded
                                if (filesCount[0] == BitmapUtils.bitmapCache.size() - 1) {
                                    sendChatCircle(uploadedPaths);
                                } else {
                                    filesCount[0]++;
                                }
                            } else {
                                // A failed upload dismisses the dialog, drops the keys gathered so
                                // far and shows a network error.
                                progressDialog.dismiss();
                                uploadedPaths.clear();
                                cn.trinea.android.common.util.ToastUtils.show(SendCircleChatActivity.this, getString(R.string.networkError));
                            }
                        }
                    }, new com.e.a.c.h(null, null, false, new com.e.a.c.f() {
                        @Override public void a(String key, double percent) {
                            Log.i("qiniu", key + ": " + percent);
                        }
                    }, null));
                }
            }

            @Override protected void onError(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                super.onError(response, retrofit);
                // Both failure paths drop any collected keys and close the dialog shown before the
                // request.
                uploadedPaths.clear();
                progressDialog.dismiss();
            }

            @Override public void onFailure(Call<List<UploadImageInfo>> call, Throwable t) {
                super.onFailure(call, t);
                progressDialog.dismiss();
                uploadedPaths.clear();
            }
        });
    }

    /**
     * The send item never reaches the base path that calls submit, because onOptionsItemSelected
     * here handles action_right2 itself.
     */
    @Override protected void submit() {
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){
            // Request 0 is the camera capture started by photo. On RESULT_OK the file path joins
            // pathCache and the grid reloads; a cancelled capture or a list already holding nine
            // adds nothing.
            case 0:
                if (BitmapUtils.pathCache.size() < 9) {
                    if (resultCode == RESULT_OK) {
                        BitmapUtils.pathCache.add(photoPath);
                        photoAdapter.startLoading();

                    }
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override protected void onDestroy() {
        // The photo lists and pending count are static on BitmapUtils, so they are reset here and
        // the next compose screen starts with no photos.
        BitmapUtils.bitmapCache.clear();
        BitmapUtils.pathCache.clear();
        BitmapUtils.pendingCount = 0;
        BitmapFileSaver.clearSavedFiles();
        super.onDestroy();

    }

    @Override protected void onRestart() {
        // Reloads the grid whenever the screen comes back, such as after AlbumSelectActivity or
        // PhotoExplorerActivity, neither of which returns a result here.
        photoAdapter.startLoading();
        super.onRestart();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Send is handled here and never reaches the base; every other item goes to the base,
        // which hides the keyboard and sends home to confirmExit.
        switch (item.getItemId()) {
            case R.id.action_right2:
                // Blank text after trimming blocks sending, even when photos are attached.
                if (contentEdit.getText().toString().trim().length() > 0) {
                    // With no bitmaps the upload step is skipped and an empty key list is sent.
                    if (BitmapUtils.bitmapCache.size() == 0) {
                        sendChatCircle(new ArrayList<String>());
                    } else {
                        getUploadKey();
                    }
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(this, getString(R.string.CirclesEmpty));
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public void sendChatCircle(List<String> paths){
        // A null or empty list gives a post without "images". Gson maps the JSON onto ChatRequest
        // by field name, so its fields must match "content" and "images".
        JSONObject object = paths!=null && paths.size() > 0 ?
                getJsonObject(paths) : getJsonObject(new ArrayList<String>());
        Gson gson = new Gson();
        ChatRequest chatRequest = gson.fromJson(object.toString(), ChatRequest.class);
        final Call<StatusInfo> call = VipcApiFactory.getCommunityProviders().sendChat(chatRequest);
        // The dialog may already be up from getUploadKey, so show is called only when it is not;
        // the callback receives it either way.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        call.enqueue(new ProgressCallback<StatusInfo>(progressDialog) {
            @Override
            protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                cn.trinea.android.common.util.ToastUtils.show(SendCircleChatActivity.this, "发表成功！");
                // Clearing draftContent before finish makes onDestroy store an empty draft, so a
                // sent post is not restored on the next visit.
                draftContent = "";
                de.greenrobot.event.EventBus.getDefault().post(new ChatSentEvent());
                finish();
            }
        });
    }


    /**
     * Creates vipc_temp under external storage if it is missing, then asks the camera to write a
     * file named from the current milliseconds plus ".jpg" there. Request code 0 ties the result
     * to onActivityResult.
     */
    public void photo(){
        Intent intent=new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File dir=new File(Environment.getExternalStorageDirectory()+"/vipc_temp/");
        if (!dir.exists()){
            dir.mkdir();
        }
        File file=new File(Environment.getExternalStorageDirectory()+"/vipc_temp/",
                String.valueOf(System.currentTimeMillis()+".jpg"));
        photoPath=file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        startActivityForResult(intent, 0);
    }

    /**
     * Shows a three-choice sheet at the bottom of sendCirclesRoot and dims the window to 0.7 alpha
     * while it is open. The dismiss listener restores 1.0, so each way of closing it, including a
     * tap outside or on the sheet's background, undoes the dimming.
     */
    public void popUpMenu(){
        RelativeLayout menuView=(RelativeLayout)View.inflate(this,R.layout.view_pop_up_window,null);
        final PopupWindow popupWindow=new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Black with alpha 125 of 255 gives a roughly half-transparent backdrop behind the
        // choices.
        ColorDrawable cd = new ColorDrawable(0xFF000000);
        cd.setAlpha(125);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.sendCirclesRoot), Gravity.BOTTOM, 0, AppUtils.getBottomOffset(this));

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        params.windowAnimations  = R.style.alphaAnimation;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha=1.0f;
                params.windowAnimations=R.style.alphaAnimation;
                getWindow().setAttributes(params);
            }
        });

        TextView tvPhotography=(TextView)menuView.findViewById(R.id.tvOne);
        TextView tvChoosePhoto=(TextView)menuView.findViewById(R.id.tvTwo);
        TextView tvCancle=(TextView)menuView.findViewById(R.id.tvThree);

        tvPhotography.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                photo();

            }
        });

        // Started without a request code, so nothing comes back through onActivityResult; the grid
        // is refreshed by onRestart instead.
        tvChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent=new Intent(SendCircleChatActivity.this,AlbumSelectActivity.class);
                startActivity(intent);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
