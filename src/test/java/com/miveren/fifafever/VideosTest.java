/*
 * Opens the videos screen, which shows the three served videos, and checks the player and sharing
 * paths. The first test taps the first row, launches VideoActivity from the recorded intent, and
 * checks its title, description, toolbar arrow colour and the video view's path. It then toggles
 * fullscreen twice through the controller's button. The second test taps the share button of the
 * second row and reads the intent wrapped inside the chooser.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.activities.VideoActivity;
import com.miveren.fifafever.fragments.VideosFragment;
import com.universalvideoview.UniversalVideoView;

import org.junit.Test;

import standin.Host;

/** Job 15: videos. */
public class VideosTest extends AppTestCase {

    /**
     * Makes a fresh start on each call, so every test gets its own activity; the layout pass lets
     * the list create its row views before getChildAt is used.
     */
    private RecyclerView videos() throws Exception {
        HomeActivity home = launchHome();
        openScreen(home, R.id.menu_videos);
        Host.layOut(home);
        return screen(home, VideosFragment.class).getView().findViewById(R.id.rv_videos);
    }

    /** A tap plays the video; fullscreen hides the toolbar and the text, and back again. */
    @Test
    public void videoPlaysAndGoesFullscreen() throws Exception {
        RecyclerView videos = videos();
        assertEquals(3, videos.getAdapter().getItemCount());
        videos.getChildAt(0).findViewById(R.id.video_layout).performClick();
        // The tap only records the intent; launching from it explicitly makes the player receive
        // exactly the extras the row sent.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        VideoActivity player = host.launch(VideoActivity.class, intent);
        assertEquals("Opening match highlights", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertEquals("Russia against Saudi Arabia in Moscow.", ((TextView) player.findViewById(R.id.video_description)).getText().toString());
        // The up arrow is light on the dark toolbar, as its title is.
        TypedArray arrow = ((Toolbar) player.findViewById(R.id.action_bar_layout)).getContext()
                .obtainStyledAttributes(new int[] {R.attr.colorControlNormal});
        // A luminance above 0.8 means a near-white colour; reading it through the toolbar's own
        // context means a theme set on the toolbar counts.
        assertTrue(Color.luminance(arrow.getColorStateList(0).getDefaultColor()) > 0.8f);
        arrow.recycle();
        UniversalVideoView video = player.findViewById(R.id.video_view);
        // The path must be the first video's own clip link.
        assertEquals("https://video.example/clips/1.mp4", shadowOf(video).getVideoPath());

        ViewGroup controller = player.findViewById(R.id.media_controller);
        Button fullscreen = null;
        // The fullscreen control is taken as the last Button among the controller's direct
        // children.
        for (int i = 0; i < controller.getChildCount(); i++) {
            if (controller.getChildAt(i) instanceof Button) fullscreen = (Button) controller.getChildAt(i);
        }
        fullscreen.performClick();
        assertEquals(View.GONE, player.findViewById(R.id.action_bar_layout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.content_layout).getVisibility());
        // A second click must undo the first, restoring both the toolbar and the text.
        fullscreen.performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.action_bar_layout).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.content_layout).getVisibility());
    }

    /** Share sends the video's title, its link and the app's store link through a chooser. */
    @Test
    public void shareSendsChooser() throws Exception {
        videos().getChildAt(1).findViewById(R.id.video_share_button).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The three parts are separated by single newlines, in the order title, link, then the
        // store address for this package name.
        assertEquals("Portugal v Spain highlights\nhttps://video.example/thumbs/2.jpg"
                + "\nhttps://play.google.com/store/apps/details?id=com.miveren.fifafever",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
