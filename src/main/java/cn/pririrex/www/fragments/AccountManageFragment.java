/*
 * Lets the signed-in user change their avatar, open the rename and change-password screens, or log
 * out. Tapping the avatar opens a bottom menu. The camera or a picker produces an image, which is
 * usually cropped to 320x320 and then arrives in onActivityResult. uploadBitmap shows the image
 * and sends it as JPEG bytes to getTokenAndKeys. That method requests an upload key and token,
 * then uploadAvatar sends the bytes, and saveAvatar writes the key to the user profile. The shared
 * loadingDialog stays open from the token request until a failure or the profile response closes
 * it. The image files in tempDir carry the image between the separate activity results.
 */
package cn.pririrex.www.fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.holders.StringHolder;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.manager.RedPointManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.AvatarItemLayout;
import cn.pririrex.www.views.ItemLayout;

import com.app.vipc.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import data.VipcApiFactory;
import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountManageFragment extends BaseFragment implements View.OnClickListener {
    private Button logoutButton;
    private AvatarItemLayout avatarItem;
    private ItemLayout nickNameItem;
    private ItemLayout modifyPasswordItem;

    /**
     * True on API 19 and above. It chooses the document picker over the cropping gallery in the
     * menu, and after a camera shot it chooses cropToTempFile over cropImage.
     */
    final boolean supportsDocumentPicker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Set only in the request-50 branch, from the file path resolved for the picked document.
     */
    private String selectedImagePath = null;
    /**
     * faceImageFile is where the camera writes its shot, and tmpFaceImageFile is where request
     * codes 20 and 40 write the crop. Later calls rebuild both paths from tempDir instead of
     * reading these fields.
     */
    private File faceImageFile = null, tmpFaceImageFile = null;
    /**
     * Built once, when the class loads, from the external storage root. tempDir is the "temp/"
     * folder inside it.
     */
    public static final String vipcDir = Environment.getExternalStorageDirectory().getPath() + "/vipc/";
    private static final String tempDir = vipcDir + "temp/";
    private com.androidquery.AQuery httpHelper2;
    private String text="";
    /**
     * Shown at the start of getTokenAndKeys. It is closed by showUploadFailed, by the response
     * callback in saveAvatar, and in onDestroy.
     */
    private Dialog loadingDialog;

    private void initViews(){
        httpHelper2= new com.androidquery.AQuery(getActivity());

        Intent intent = getActivity().getIntent();
        // The int extra is passed straight to setVisibility. If "logOut" is absent it defaults to
        // 0, which is View.VISIBLE, so the button shows. A caller passing 8 (View.GONE) hides it.
        int visible = intent.getIntExtra("logOut",0);
        logoutButton = (Button) findViewById(R.id.logoutBtn);
        logoutButton.setOnClickListener(this);
        logoutButton.setVisibility(visible);

        nickNameItem = (ItemLayout) findViewById(R.id.nickName);
        nickNameItem.setOnClickListener(this);

        modifyPasswordItem = (ItemLayout) findViewById(R.id.modifyPassword);
        modifyPasswordItem.setOnClickListener(this);

        avatarItem = (AvatarItemLayout) findViewById(R.id.tvAvatar);
        avatarItem.setOnClickListener(this);
        avatarItem.loadAvatar();

        // A translucent, untitled dialog that dims the screen behind it by 0.8 and is itself 0.95
        // opaque. It is built once here and reused for every upload.
        loadingDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp=loadingDialog.getWindow().getAttributes();
        lp.dimAmount=0.8f;
        lp.alpha = 0.95f;     //透明度
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        loadingDialog.setContentView(R.layout.dialog_loading);
        File directory = new File(vipcDir);
        File imagepath = new File(tempDir);
        // mkdir creates only one level, so vipcDir must exist before its temp subfolder can be
        // made. That is why the parent is checked first.
        if (!directory.exists())
        {
            Log.i("zou","directory.mkdir()");
            directory.mkdir();
        }
        if (!imagepath.exists())
        {
            Log.i("zou","imagepath.mkdir()");
            imagepath.mkdir();
        }
        faceImageFile = new File(tempDir, "faceImage.jpeg");
        tmpFaceImageFile = new File(tempDir, "tmp_faceImage.jpeg");
        try {
            // Both files are created only when neither exists, so if one is already present the
            // other is not created here. Any exception from file creation is caught and dropped,
            // so view setup still finishes.
            if (!faceImageFile.exists() && !tmpFaceImageFile.exists()) {
                faceImageFile.createNewFile();
                tmpFaceImageFile.createNewFile();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        // The layout must be inflated before initViews, because findViewById looks inside
        // contentView, which stays null until this call sets it.
        setContentView(R.layout.fragment_account_manage, true);

        initViews();

    }

    /** Closes the loading dialog and says the avatar upload failed. */
    private void showUploadFailed() {
        // Closes the dialog before showing the toast, so the message is not hidden behind the
        // dimmed overlay.
        loadingDialog.dismiss();
        ToastUtils.show(getApplicationContext(), getApplicationContext().getString(R.string.UploadFailed));
    }

    /**
     * Starts the upload chain for JPEG bytes. The uid and token from CircleUtils go into a request
     * for one key/token pair. Each pair returned is handed to uploadAvatar together with the same
     * bytes.
     */
    public void getTokenAndKeys(final byte[] data){
        loadingDialog.show();
        String serviceURL = APIParams.COMMUNITY_MAIN + "file/main/avatar/token";
        JSONObject postData = new JSONObject();
        // When nobody is logged in, the dialog opened just above closes at once with the failure
        // toast, and no request is made.
        if (LoginManager.getInstance().isLoggedIn()) {
            UploadAvatarRequest request = new UploadAvatarRequest();
            request.setCount(1);
            request.setUid(CircleUtils.getUid());
            request.setUtk(CircleUtils.getToken());

            Call<List<UploadImageInfo>> imageResult = VipcApiFactory.getCommunityProviders()
                    .getAvatarUploadKey(request);
            imageResult.enqueue(new ProgressCallback<List<UploadImageInfo>>(null) {

                @Override
                protected void onSuccess(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);

                    // uploadAvatar runs once per entry in the response body. With a count of 1 in
                    // the request, that is normally a single upload.
                    for (int i = 0; i < response.body().size(); i++) {
                        UploadImageInfo info = response.body().get(i);
                        String token = info.getToken();
                        String key = info.getKey();
                        uploadAvatar(data, key, token);
                    }
                }

                @Override
                protected void onError(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                    super.onError(response, retrofit);
                    showUploadFailed();
                }

                @Override
                public void onFailure(Call<List<UploadImageInfo>> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    showUploadFailed();
                }
            });
        } else {
            showUploadFailed();
        }
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        Uri uri;
        if (paramInt1 == 10) {
            // After the camera saves faceImage.jpeg, it is cropped. On API 19+ the crop goes to
            // the temp file (code 40); below that, cropImage returns the bitmap itself (code 30).
            if (paramInt2 == -1) {
                if (!supportsDocumentPicker) {
                    uri = Uri.fromFile(new File(tempDir,  "faceImage.jpeg"));
                    cropImage(uri);
                } else {
                    uri = Uri.fromFile(new File(tempDir,  "faceImage.jpeg"));
                    cropToTempFile(uri);
                }
            }
        } else if (paramInt1 == 20) {
            // The gallery was asked to crop into tmp_faceImage.jpeg with return-data false, so the
            // image is read back from that file, not from the intent.
            if ((paramInt2 == -1) && (paramIntent != null)) {
                uri = Uri.fromFile(new File(tempDir, "tmp_faceImage.jpeg"));
                Bitmap bitmap = AppUtils.loadBitmapFromUri(getApplicationContext(), uri);
                uploadBitmap(bitmap);
            }else if (paramInt2 != 0) {
                Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
            }
        } else if (paramInt1 == 30) {
            // cropImage asks for return-data true, so the cropped bitmap comes back in the "data"
            // extra. This branch does not check the result code; it only checks that the intent
            // and its extras are present.
            if ((paramIntent != null) && (paramIntent.getExtras() != null)) {
                Bitmap bitmap = (Bitmap) paramIntent.getParcelableExtra("data");
                uploadBitmap(bitmap);
            } else if (paramInt2 != 0) {
                Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
            }
        } else if (paramInt1 == 40) {
            // The crop from cropToTempFile was written to tmp_faceImage.jpeg, which is loaded and
            // uploaded here. Any other outcome is ignored silently.
            if ((paramInt2 == -1) && (paramIntent != null)) {
                uri = Uri.fromFile(new File(tempDir, "tmp_faceImage.jpeg"));
                Bitmap bitmap = AppUtils.loadBitmapFromUri(getApplicationContext(), uri);
                uploadBitmap(bitmap);
            }
        } else if (paramInt1 == 50) {
            if ((paramInt2 == -1) && (paramIntent != null)) {
                // The picked document URI is turned into a file path by AppUtils.getFilePath. That
                // file is then cropped into the temp file, and the result comes back as code 40.
                selectedImagePath = AppUtils.getFilePath(getApplicationContext(), paramIntent.getData());
                uri = Uri.fromFile(new File(selectedImagePath));
                cropToTempFile(uri);
            } else if (paramInt2 != 0) {
                Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the avatar opens the photo menu. Rename and change password replace the
        // accountManagerLayout container through replaceFragment, so Back returns here.
        switch (v.getId()) {
            case R.id.tvAvatar:
                popUpMenu();
                break;
            case R.id.nickName:
                replaceFragment(R.id.accountManagerLayout, new RenameFragment());
                break;
            case R.id.modifyPassword:
                replaceFragment(R.id.accountManagerLayout, new ModifyPasswordFragment());
                break;
            case R.id.logoutBtn:
                // Logging out sets a LogoutState, clears cookies, resets the red-point badges and
                // then closes the hosting activity.
                LoginManager.getInstance().setLoginState(new LogoutState());
                AppUtils.clearCookies(getActivity());
                RedPointManager.getInstance().reset();
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes the dialog so it is not left showing when the fragment goes away.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The title is set again on every resume, including a return from the rename or password
        // screen through the back stack. The host must be AccountManageActivity, or the cast
        // throws.
        super.onResume();
        ((AccountManageActivity) getActivity()).setTitle(getString(R.string.AccountManager));
    }

    // ---------------------------------------------------

    public void photo() {
        // The camera writes the full-size photo into faceImage.jpeg through EXTRA_OUTPUT. The
        // result arrives as code 10, which starts the crop.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempDir, "faceImage.jpeg")));
        startActivityForResult(intent, 10);
    }

    public void popUpMenu() {
        RelativeLayout contentLayout= (RelativeLayout)View.inflate(getActivity(),R.layout.view_pop_up_window,null);
        // Passing true as the last argument makes the popup focusable. Together with
        // outside-touchable, a tap outside it dismisses it.
        final PopupWindow popupWindow= new PopupWindow(contentLayout,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // An alpha of 125 out of 255 makes the black background about 49% opaque.
        dw.setAlpha(125);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Anchored to the bottom of the screen and raised by the navigation bar height, so the
        // menu sits above the bar.
        popupWindow.showAtLocation(findViewById(R.id.AcountManagerRoot), Gravity.BOTTOM, 0, AppUtils.getNavigationBarHeight(getActivity()));
        final WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
        // Fades the activity window to 0.7 while the menu is open. The dismiss listener below
        // restores it to 1, whichever way the popup closes.
        lp.alpha = 0.7f;     //透明度
        lp.windowAnimations=  R.style.alphaAnimation;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
             @Override
             public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                 attributes.windowAnimations=  R.style.alphaAnimation;
                 getActivity().getWindow().setAttributes(attributes);

             }
        });
        TextView tvOne =  (TextView) contentLayout
                .findViewById(R.id.tvOne);
        // The first option opens the camera.
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                photo();//调用相机程序
            }
        });
        TextView tvTwo = (TextView) contentLayout
                .findViewById(R.id.tvTwo);
        // The second option chooses the picker by API level. It is the document picker on API 19+
        // (code 50) and the cropping gallery below that (code 20).
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (supportsDocumentPicker){
                    openDocumentPicker();}
                else { pickImageFromGallery();}
            }
        });
        TextView tvThree = (TextView) contentLayout
                .findViewById(R.id.tvThree);
        // The third option only closes the menu.
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View parentView =(View)contentLayout;
        // Tapping the popup's own root background, outside the three options, also closes it.
        parentView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a GET_CONTENT image chooser that crops to 1:1 at 320x320 and writes the JPEG to
     * tmp_faceImage.jpeg. Because return-data is false, the code-20 handler reads that file.
     */
    private void pickImageFromGallery() {
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT", null);
        localIntent.setType("image/*");
        //crop
        localIntent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        localIntent.putExtra("aspectX", 1);
        localIntent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        localIntent.putExtra("outputX", 320);
        localIntent.putExtra("outputY", 320);
        localIntent.putExtra("scale", true);
        localIntent.putExtra("return-data", false);
        localIntent.putExtra("output", Uri.fromFile(new File(tempDir, "tmp_faceImage.jpeg")));
        localIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        localIntent.putExtra("noFaceDetection", true); // no face detection
        // The intent is started only when some activity resolves it. Without that check,
        // startActivityForResult would throw ActivityNotFoundException, so the user gets a toast
        // instead.
        if( getApplicationContext().getPackageManager().resolveActivity(localIntent, PackageManager.MATCH_DEFAULT_ONLY) != null ){
            startActivityForResult(localIntent, 20);
        } else {
            ToastUtils.show(getApplicationContext(), "没有找到默认图片裁剪器");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        if( getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null ){
            startActivityForResult(intent, 50);
        } else {
            ToastUtils.show(getApplicationContext(), "您的系统没有安装系统相册");
        }
    }

    /**
     * Sends the image to the system crop action for a 1:1, 320x320 crop written to
     * tmp_faceImage.jpeg. The code-40 handler reads that file back.
     */
    private void cropToTempFile(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/jpeg");
        //crop
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(new File(tempDir, "tmp_faceImage.jpeg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        if( getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null ){
            startActivityForResult(intent, 40);
        } else {
            ToastUtils.show(getApplicationContext(), "没有找到默认图片裁剪器");
        }
    }

    /**
     * Used only below API 19. The crop output is written over the input URI, and because
     * return-data is true the bitmap also comes back in the result intent, which code 30 reads.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/jpeg");
        //crop
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("output", uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        if( getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null ){
            startActivityForResult(intent, 30);
        } else {
            ToastUtils.show(getApplicationContext(), "没有找到默认图片裁剪器");
        }
    }

    /**
     * Shows the new bitmap in the avatar row before uploading, then compresses it to JPEG at
     * quality 100. If anything throws, for example a null bitmap from a failed load, a toast is
     * shown and nothing is uploaded.
     */
    private void uploadBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            avatarItem.setBitmapImage(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();
            getTokenAndKeys(data);
        } catch (Exception e) {
            Log.e("AccountFragment", "bitmap null");
            Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Sends the bytes using the key and token from getTokenAndKeys. The completion handler below
     * decides whether saveAvatar runs.
     */
    public void uploadAvatar(byte[] data,final String key,String token){
        com.e.a.c.g uploadManager = new com.e.a.c.g();
        com.e.a.c.e handler = new com.e.a.c.e() {
            @Override
            public void a(String uploadedKey, com.e.a.b.j info, JSONObject res) {
                Log.i("qiniu", info.toString());
                // When info.a() returns true, the key passed into this method is saved, not the
                // callback's uploadedKey. Otherwise the dialog closes with the failure toast.
                if (info.a()) {
                    saveAvatar(key);

                } else {
                    showUploadFailed();
                }
            }
        };
        com.e.a.c.h uploadOptions = new com.e.a.c.h(null, null, false,
                new com.e.a.c.f() {
                    @Override
                    public void a(String key, double percent) {
                        // The progress callback only logs the key and the reported value.
                        Log.i("qiniu", key + ": " + percent);
                    }
                }, null);

        uploadManager.a(data, key, token, handler, uploadOptions);
    }

     /**
      * Stores the uploaded key as the user's avatar through userInfoEdit. Nothing is sent when
      * nobody is logged in.
      */
     private void saveAvatar(String key){
        if (LoginManager.getInstance().isLoggedIn()) {
            HashMap<String,String> postData = new HashMap<String, String>();
            postData.put("avatar",key);
            postData.put("uid",CircleUtils.getUid());
            postData.put("utk",CircleUtils.getToken());
            VipcApiFactory.getDcProviders().userInfoEdit(postData)
                    .enqueue(new ProgressCallback<LoginState>(null) {
                        @Override
                        protected void onSuccess(Response<LoginState> response, Retrofit retrofit) {
                            super.onSuccess(response, retrofit);
                            // Copies the avatar URL from the server's reply into the current
                            // LoginState and sets that state again. It then posts a StringHolder
                            // with the URL on the default EventBus so other views can refresh.
                            LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                            loginState.setAvatar(response.body().getAvatar());
                            LoginManager.getInstance().setLoginState(loginState);
                            StringHolder avatarUrlHolder = new StringHolder();
                            avatarUrlHolder.setValue(response.body().getAvatar());
                            EventBus.getDefault().post(avatarUrlHolder);
                        }

                        @Override
                        protected void onError(Response<LoginState> response, Retrofit retrofit) {
                            super.onError(response, retrofit);
                            ToastUtils.show(getApplicationContext(), getApplicationContext().getString(R.string.UploadFailed));
                        }

                        @Override
                        public void onFailure(Call<LoginState> call, Throwable throwable) {
                            super.onFailure(call, throwable);
                            showUploadFailed();
                        }

                        @Override
                        public void onResponse(Call<LoginState> call, Response<LoginState> response) {
                            super.onResponse(call, response);
                            // Closes the loading dialog once any HTTP response arrives, whether or
                            // not the other callbacks also report it.
                            loadingDialog.dismiss();
                        }
                    });
        }
     }
}
