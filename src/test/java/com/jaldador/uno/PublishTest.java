/*
 * Tests publishing from the feed's floating button. The release screen refuses missing text first,
 * then a missing photo. With both present it uploads the photo, creates the post on the server and
 * finishes. pickPhoto answers the picker request with a temporary PNG copied from a server
 * resource, and EditProfileTest reuses it for avatars.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaldador.uno.activity.ReleaseActivity;
import com.jaldador.uno.fragment.Fragment_Dynamic;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.AppServer;

public class PublishTest extends AppTest {

    /**
     * Grants the storage permission, taps the picture and picks a PNG from the system's picker.
     */
    public static void pickPhoto(Activity activity, Runnable tap) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap.run();
        // The tap must have started an activity for result, and its request intent is needed to
        // send the result back.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // deleteOnExit removes the file only when the JVM exits, so it stays readable for the
        // upload.
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), AppServer.readAll(AppServer.resource("post2.png")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    public static ReleaseActivity openRelease(Fragment_Dynamic feed) {
        click(feed.fab);
        return openStarted(ReleaseActivity.class);
    }

    @Test
    public void aPostWithTextAndPhotoIsUploadedPublishedAndShownInTheFeed() throws IOException {
        Fragment_Dynamic feed = FeedTest.openFeed();
        ReleaseActivity release = openRelease(feed);
        click(release.btn);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces stay on screen, while the server is expected to receive the
        // trimmed text.
        release.content.setText("  新的一天  ");
        click(release.btn);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        pickPhoto(release, () -> click(release.photo));
        // The list size before publishing is the index the new post takes in the server's list.
        int posts = server.posts.size();
        click(release.btn);
        waitFor("the post", release::isFinishing);
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast());
        AppServer.Post post = server.posts.get(posts);
        assertEquals("新的一天", post.content);
        assertEquals(UserManager.getInstance().getUserVo().getUserId(), post.userId);
        String image = post.images.get(0);
        // The image URL must point at the local server and end in a file name the server holds.
        assertTrue(image, image.startsWith("http://127.0.0.1:") && server.files.containsKey(image.substring(image.lastIndexOf('/') + 1)));

        pull(feed.refresh);
        waitFor("the refresh", () -> feed.dynamicsAdapter.getData().get(0).getCircleVo().getId() == post.id);
    }

    @Test
    public void aRefusedPostAsksToTryAgain() throws IOException {
        ReleaseActivity release = openRelease(FeedTest.openFeed());
        // A userId of 999999 makes the server refuse the post, so the count must stay the same and
        // the screen asks to retry.
        UserManager.getInstance().getUserVo().userId = 999999;
        release.content.setText("被拒绝的");
        pickPhoto(release, () -> click(release.photo));
        int posts = server.posts.size();
        click(release.btn);
        waitFor("the answer", () -> "发布失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(posts, server.posts.size());
    }
}
