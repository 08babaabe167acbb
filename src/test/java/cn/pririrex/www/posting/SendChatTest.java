/*
 * Drives the circle chat composer end to end: device pictures are seeded, a user logs in, the
 * circle screen's send menu opens the chat, and pictures travel from the album list through the
 * picture grid back into the chat's photo grid before the post reaches the test server's "posts"
 * collection. Screens are kept as ActivityControllers so each test can replay, in closing order,
 * the lifecycle the system would run (backTo, destroyFinished). The static albums field is shared
 * state: pictures() sets it, and confirm() and the camera test read it, so both need pictures() to
 * have run earlier in the same test.
 */
package cn.pririrex.www.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.AlbumSelectActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.ImageGridActivity;
import cn.pririrex.www.activities.PhotoExplorerActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.entities.ImageBucketInfo;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A chat with pictures picked from the device's album, uploaded and sent. */
public class SendChatTest extends PostingTestBase {

    @Test
    public void sendsAChatWithPicturesPickedFromTheAlbum() throws Exception {
        DeviceImages.install();
        // Four pictures in two folders: the camera folder's three give the "(3)" and the
        // screenshots folder's one the "(1)" asserted on the album list below.
        DeviceImages.put("Camera", "red.png", 0xCC2222);
        DeviceImages.put("Camera", "green.jpg", 0x22AA22);
        DeviceImages.put("Camera", "yellow.png", 0xDDCC22);
        DeviceImages.put("Screenshots", "blue.png", 0x2222CC);
        loginAs("13800000001", "123456");

        CircleActivity circle = launch(CircleActivity.class);
        ActivityController<SendCircleChatActivity> chat = openChat(circle);
        EditText text = chat.get().findViewById(R.id.etComments);
        // Sending before any text is typed is refused with the CirclesEmpty toast; the text is
        // only filled in after that check.
        clickMenu(chat.get(), R.id.action_right2);
        assertEquals(chat.get().getString(R.string.CirclesEmpty), ShadowToast.getTextOfLatestToast());
        text.setText("今天的红球走势");

        // The album lists both folders; three pictures of the camera folder are picked.
        chat.get().findViewById(R.id.share_photo_textview).performClick();
        frames();
        // tvTwo in the popup opened by the photo button starts the album list; the camera test
        // taps tvOne in the same popup to start the camera instead.
        inWindows(R.id.tvTwo).performClick();
        ActivityController<AlbumSelectActivity> albums = nextStarted(AlbumSelectActivity.class);
        GridView buckets = albums.get().findViewById(R.id.gridview);
        // The album list shows Screenshots first, so the camera folder sits at position 1; the
        // adapter check makes sure the tap below hits that bucket.
        assertEquals("Screenshots\n(1)\nCamera\n(3)\n", visibleText(buckets));
        assertEquals("Camera", ((ImageBucketInfo) buckets.getAdapter().getItem(1)).getBucketName());
        buckets.performItemClick(buckets.getChildAt(1), 1, 1);
        ActivityController<ImageGridActivity> pictures = nextStarted(ImageGridActivity.class);
        GridView grid = pictures.get().findViewById(R.id.gridview);
        // Three taps pick the first three camera pictures, so the action bar's confirm label must
        // read 确定(3).
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).findViewById(R.id.image).performClick();
        }
        frames();
        assertEquals("确定(3)", visibleText(pictures.get().getSupportActionBar().getCustomView()).trim());
        ((View) pictures.get().findViewById(R.id.confirmBtn).getParent()).performClick();
        // The grid finishes on confirm; the album list finishes only once it is back at the front,
        // and the chat returns after it.
        backTo(albums);
        assertTrue(albums.get().isFinishing());
        backTo(chat);
        GridView photos = chat.get().findViewById(R.id.gvPhoto);
        // Both counts are awaited so the grid has its data and its laid-out children before
        // getChildAt(1) is used below.
        waitUntil("the three pictures in the chat", () -> photos.getAdapter().getCount() == 3 && photos.getChildCount() == 3);

        // One of them is looked at and taken out again.
        int removed = ((BitmapDrawable) ((ImageView) photos.getChildAt(1).findViewById(R.id.ivPhoto)).getDrawable()).getBitmap().getPixel(5, 5);
        // Tapping the middle photo opens the explorer, where delete removes it and enter closes
        // the explorer with the remaining two.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        ActivityController<PhotoExplorerActivity> explorer = nextStarted(PhotoExplorerActivity.class);
        explorer.get().findViewById(R.id.photo_bt_del).performClick();
        explorer.get().findViewById(R.id.photo_bt_enter).performClick();
        backTo(chat);
        waitUntil("two pictures left", () -> photos.getAdapter().getCount() == 2 && photos.getChildCount() == 2);

        // Blanks are no text, pictures or not: nothing is sent.
        text.setText("   ");
        // Reset so the toast asserted below comes from this send and not from the first refused
        // one.
        ShadowToast.reset();
        // The post count before the blank send; it must stay the same, proving nothing was stored.
        int posts = server().collection("posts").size();
        clickMenu(chat.get(), R.id.action_right2);
        assertEquals(chat.get().getString(R.string.CirclesEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server().collection("posts").size());
        text.setText("今天的红球走势");

        clickMenu(chat.get(), R.id.action_right2);
        waitUntil("the chat to be sent", () -> chat.get().isFinishing());
        JsonObject sent = server().collection("posts").get(0).getAsJsonObject();
        assertEquals("今天的红球走势", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
        for (JsonElement key : sent.getAsJsonArray("images")) {
            // Each image key in the post is fetched back from the server's /communityImage/ path
            // and decoded.
            BufferedImage uploaded = ImageIO.read(new URL(server().baseUrl() + "/communityImage/" + key.getAsString()));
            assertEquals(40, uploaded.getWidth());
            int rgb = uploaded.getRGB(5, 5);
            // The summed channel difference must exceed 60. Example: if the removed picture were
            // green 0x22AA22 (34, 170, 34), a red 0xCC2222 upload gives 170 + 136 + 0 = 306, far
            // above; the margin leaves room for colour shifts of a re-encoded picture.
            assertTrue("the removed picture was sent", Math.abs((rgb >> 16 & 255) - Color.red(removed)) + Math.abs((rgb >> 8 & 255) - Color.green(removed)) + Math.abs((rgb & 255) - Color.blue(removed)) > 60);
        }
        // Finished screens are destroyed in the order they closed; circleList then opens the chat
        // page (2) until it shows the sent text.
        destroyFinished(pictures, albums, explorer, chat);
        circleList(2, "今天的红球走势");
    }

    /**
     * Nine pictures at most, those picked before counted: the album grid refuses the tenth, the
     * chat offers no more picking; a confirm with nothing picked stays open; a chat left unsent
     * keeps its text for the next one.
     */
    @Test
    public void keepsNinePicturesAtMost() throws Exception {
        DeviceImages.install();
        for (int i = 0; i < 10; i++) {
            // Ten distinct greys, one more than the limit of nine: i = 0 gives 0x303030 and i = 9
            // gives 0xC0C0C0.
            DeviceImages.put("Camera", "p" + i + ".png", 0x101010 * (i + 3));
        }
        loginAs("13800000001", "123456");
        CircleActivity circle = launch(CircleActivity.class);
        ActivityController<SendCircleChatActivity> chat = openChat(circle);
        GridView photos = chat.get().findViewById(R.id.gvPhoto);

        ActivityController<ImageGridActivity> pictures = pictures(chat);
        ((View) pictures.get().findViewById(R.id.confirmBtn).getParent()).performClick();
        // A confirm with nothing picked only toasts, and the grid stays open.
        assertEquals("您还未选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!pictures.get().isFinishing());
        // Pictures 0 to 2 are picked and confirmed, leaving three in the chat.
        tap(pictures, 0, 3);
        confirm(pictures);
        backTo(chat);
        waitUntil("three pictures", () -> photos.getAdapter().getCount() == 3);

        pictures = pictures(chat);
        // Taps on pictures 3 to 9: with three already in the chat, six more reach nine, so the
        // seventh tap (picture 9) is refused with the toast and the label stays at 确定(9).
        tap(pictures, 3, 7);
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("确定(9)", visibleText(pictures.get().getSupportActionBar().getCustomView()).trim());
        confirm(pictures);
        backTo(chat);
        waitUntil("nine pictures", () -> photos.getAdapter().getCount() == 9);
        ShadowToast.reset();
        // With nine pictures in the chat, the photo button only toasts instead of opening the
        // popup.
        chat.get().findViewById(R.id.share_photo_textview).performClick();
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());

        // Left unsent: the text is kept as a draft for the next chat, the pictures are not.
        ((EditText) chat.get().findViewById(R.id.etComments)).setText(" 草稿 ");
        // Home asks for confirmation with the CancelEdittingConfirm message; the positive button
        // leaves the chat unsent.
        clickMenu(chat.get(), android.R.id.home);
        assertEquals(chat.get().getString(R.string.CancelEdittingConfirm), ((TextView) inWindows(R.id.tvMessage)).getText().toString());
        inWindows(R.id.btPositiveButton).performClick();
        destroyFinished(chat);
        ActivityController<SendCircleChatActivity> again = openChat(circle);
        // The draft comes back trimmed, from " 草稿 " to "草稿", and the photo grid starts empty.
        assertEquals("草稿", ((EditText) again.get().findViewById(R.id.etComments)).getText().toString());
        assertEquals(0, ((GridView) again.get().findViewById(R.id.gvPhoto)).getAdapter().getCount());
        // Finished and destroyed so the reopened chat ends its lifecycle like the other screens.
        again.get().finish();
        destroyFinished(again);
    }

    /**
     * A camera photo joins the album picture in the grid and is uploaded with it. Native graphics,
     * as the start has them: the album screens decode their covers from the files.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsACameraPhotoWithAnAlbumPicture() throws Exception {
        DeviceImages.install();
        DeviceImages.put("Camera", "red.png", 0xCC2222);
        loginAs("13800000001", "123456");
        ActivityController<SendCircleChatActivity> chat = openChat(launch(CircleActivity.class));
        ((EditText) chat.get().findViewById(R.id.etComments)).setText("拍了一张");
        ActivityController<ImageGridActivity> pictures = pictures(chat);
        // albums was set by pictures(); under native graphics the album list's cover has to decode
        // to a bitmap before the picture is tapped.
        waitUntil("the album's cover", () -> ((BitmapDrawable) ((ImageView) albums.get().findViewById(R.id.image)).getDrawable()).getBitmap() != null);
        tap(pictures, 0, 1);
        confirm(pictures);
        backTo(chat);
        GridView photos = chat.get().findViewById(R.id.gvPhoto);
        waitUntil("the album picture", () -> photos.getAdapter().getCount() == 1);

        // The camera writes its photo to the file the chat named; the chat comes back, then gets the result.
        chat.get().findViewById(R.id.share_photo_textview).performClick();
        frames();
        inWindows(R.id.tvOne).performClick();
        // The camera intent is peeked, not consumed; its EXTRA_OUTPUT names the file the chat
        // expects the photo in.
        Intent camera = shadowOf(chat.get()).peekNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40×30 JPEG written to that path plays the part of the camera's photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // Restart and start come before the result and resume after it, the order in which Android
        // delivers a result to a returning activity.
        chat.pause().stop().restart().start();
        shadowOf(chat.get()).receiveResult(camera, Activity.RESULT_OK, null);
        chat.resume();
        // The photo must join the album picture, giving two items, each laid out.
        waitUntil("the photo next to the album picture", () -> photos.getAdapter().getCount() == 2 && photos.getChildCount() == 2);

        clickMenu(chat.get(), R.id.action_right2);
        waitUntil("the chat to be sent", () -> chat.get().isFinishing());
        JsonObject sent = server().collection("posts").get(0).getAsJsonObject();
        assertEquals("拍了一张", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
        // albums is the controller pictures() left in the shared field.
        destroyFinished(pictures, albums, chat);
    }

    /** Opens the chat screen from the circle's send menu. */
    static ActivityController<SendCircleChatActivity> openChat(CircleActivity circle) {
        // The circle's send menu item opens a popup whose ChatButton starts the chat screen.
        clickMenu(circle, R.id.action_right2);
        frames();
        inWindows(R.id.ChatButton).performClick();
        return nextStarted(SendCircleChatActivity.class);
    }

    /**
     * Set by pictures() and read by confirm() and the camera test; it holds the album list of the
     * latest pictures() call.
     */
    private static ActivityController<AlbumSelectActivity> albums;

    /** The chat's album choice, the first album's pictures. */
    static ActivityController<ImageGridActivity> pictures(ActivityController<SendCircleChatActivity> chat) {
        chat.get().findViewById(R.id.share_photo_textview).performClick();
        frames();
        inWindows(R.id.tvTwo).performClick();
        albums = nextStarted(AlbumSelectActivity.class);
        GridView buckets = albums.get().findViewById(R.id.gridview);
        // The first bucket is tapped, so the tests rely on the first album listed holding the
        // seeded pictures.
        buckets.performItemClick(buckets.getChildAt(0), 0, 0);
        return nextStarted(ImageGridActivity.class);
    }

    /** Taps count pictures from the first. */
    static void tap(ActivityController<ImageGridActivity> pictures, int first, int count) {
        GridView grid = pictures.get().findViewById(R.id.gridview);
        // Frames run after each tap so each pick, or its refusal toast, settles before the next
        // one.
        for (int i = first; i < first + count; i++) {
            grid.getChildAt(i).findViewById(R.id.image).performClick();
            frames();
        }
    }

    /** The picked pictures go to the chat; the album list closes as the chat comes back. */
    static void confirm(ActivityController<ImageGridActivity> pictures) {
        ((View) pictures.get().findViewById(R.id.confirmBtn).getParent()).performClick();
        assertTrue(pictures.get().isFinishing());
        // The album list finishes only after it is back at the front, so it is checked after
        // backTo.
        backTo(albums);
        assertTrue(albums.get().isFinishing());
    }
}
