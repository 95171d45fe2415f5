/*
 * Tests the post detail screen ActivityCDXQ, opened by trends_id after MainActivityTest.logIn:
 * liking and unliking, video playback and WeChat sharing. open builds a fresh screen and waits for
 * its title, which marks the post as loaded. Reopening a post re-reads the like count from the
 * server. Post 2 is a video with no likes, post 1 an image liked by another user, and post 99 does
 * not exist.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jzvd.Jzvd;

public class ActivityCDXQTest extends AppTestBase {

    private static ActivityCDXQ open(String trendsId) {
        ActivityCDXQ post = Robolectric.buildActivity(ActivityCDXQ.class,
                new Intent().putExtra("trends_id", trendsId)).setup().get();
        TextView title = post.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return post;
    }

    @Test
    public void videoPostIsLikedPlayedAndShared() {
        MainActivityTest.logIn();
        ActivityCDXQ post = open("2");
        TextView likes = post.findViewById(R.id.tv_dz);
        assertEquals("0人喜欢", likes.getText().toString());
        assertTrue(post.findViewById(R.id.fl_video).isShown());

        click(likes);
        // The colour hong marks the liked state of tv_dz.
        int liked = post.getResources().getColor(R.color.hong);
        waitFor(() -> likes.getCurrentTextColor() == liked);
        // A newly opened screen fetches the count again, proving the server stored the like and
        // not just the label.
        assertEquals("1人喜欢", ((TextView) open("2").findViewById(R.id.tv_dz)).getText().toString());
        click(likes);
        waitFor(() -> likes.getCurrentTextColor() != liked);
        assertEquals("0人喜欢", ((TextView) open("2").findViewById(R.id.tv_dz)).getText().toString());

        click(post.findViewById(R.id.fl_video));
        // Tapping the video area starts Jzvd playback of the post's file; releaseAllVideos stops
        // the player before sharing.
        assertTrue(String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()).endsWith("/files/trend-2.mp4"));
        Jzvd.releaseAllVideos();

        RxTitle bar = post.findViewById(R.id.rx_title);
        bar.getChildAt(bar.getChildCount() - 1).performClick(); // the right icon: share
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        // Sharing to WeChat ends in the not-installed toast.
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void imagePostShowsItsPictureAndCountsOtherUsersLikes() {
        MainActivityTest.logIn();
        ActivityCDXQ post = open("1");
        assertEquals("1人喜欢", ((TextView) post.findViewById(R.id.tv_dz)).getText().toString());
        assertTrue(post.findViewById(R.id.iv_img).isShown());
        assertTrue(!post.findViewById(R.id.fl_video).isShown());
    }

    @Test
    public void tapsOnAPostThatFailedToLoadDoNothing() {
        // After the not-found toast, every tap (like, video, both share targets) must neither
        // throw nor close the screen.
        MainActivityTest.logIn();
        ActivityCDXQ post = Robolectric.buildActivity(ActivityCDXQ.class,
                new Intent().putExtra("trends_id", "99")).setup().get();
        waitForToast("动态不存在");
        click(post.findViewById(R.id.tv_dz));
        click(post.findViewById(R.id.fl_video));
        RxTitle bar = post.findViewById(R.id.rx_title);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxpyq));
        assertFalse(post.isFinishing());
    }
}
