package cn.pririrex.www.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.pririrex.www.activities.AlbumSelectActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.ImageGridActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.entities.ImageBucketInfo;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SendChatTest extends PostingTestBase {

    @Test
    public void sendsAChatWithTwoPicturesFromTheAlbum() throws Exception {
        DeviceImages.install();
        DeviceImages.put("Camera", "red.png", 0xCC2222);
        DeviceImages.put("Camera", "green.jpg", 0x22AA22);
        DeviceImages.put("Screenshots", "blue.png", 0x2222CC);
        loginAs("13800000001", "123456");

        CircleActivity circle = launch(CircleActivity.class);
        clickMenu(circle, R.id.action_right2);
        inWindows(R.id.ChatButton).performClick();
        ActivityController<SendCircleChatActivity> chat = nextStarted(SendCircleChatActivity.class);
        ((EditText) chat.get().findViewById(R.id.etComments)).setText("今天的红球走势");

        chat.get().findViewById(R.id.share_photo_textview).performClick();
        inWindows(R.id.tvTwo).performClick();
        ActivityController<AlbumSelectActivity> albums = nextStarted(AlbumSelectActivity.class);
        GridView bucketGrid = (GridView) albums.get().findViewById(R.id.gridview);
        assertEquals(2, bucketGrid.getAdapter().getCount());
        System.out.println(visibleText(bucketGrid));
        int camera = ((ImageBucketInfo) bucketGrid.getAdapter().getItem(0)).getBucketName().equals("Camera") ? 0 : 1;
        bucketGrid.performItemClick(bucketGrid.getChildAt(camera), camera, camera);
        ActivityController<ImageGridActivity> pictures = nextStarted(ImageGridActivity.class);
        GridView grid = (GridView) pictures.get().findViewById(R.id.gridview);
        settle(200);
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        grid.getChildAt(1).findViewById(R.id.image).performClick();
        ((View) pictures.get().findViewById(R.id.confirmBtn).getParent()).performClick();
        assertTrue(pictures.get().isFinishing());
        backTo(albums);
        assertTrue(albums.get().isFinishing());
        backTo(chat);
        GridView photos = (GridView) chat.get().findViewById(R.id.gvPhoto);
        waitUntil("the two pictures in the chat", () -> photos.getAdapter().getCount() == 2);

        clickMenu(chat.get(), R.id.action_right2);
        waitUntil("the chat to be sent", () -> chat.get().isFinishing());
        JsonObject sent = null;
        for (com.google.gson.JsonElement e : server().collection("posts")) {
            JsonObject p = e.getAsJsonObject();
            if ("今天的红球走势".equals(p.get("content").getAsString())) {
                sent = p;
            }
        }
        System.out.println(sent);
        assertEquals(2, sent.getAsJsonArray("images").size());
    }
}
