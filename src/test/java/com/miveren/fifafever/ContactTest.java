/*
 * Opens the contact screen from the launcher menu and checks the intent that each of its four
 * buttons starts. tap clicks a view, settles the host and takes the next started activity from the
 * application shadow, so each assertion sees only the intent of the tap just made.
 */
package com.miveren.fifafever;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.app;

import android.content.Intent;
import android.view.View;

import com.miveren.fifafever.activities.HomeActivity;
import com.miveren.fifafever.fragments.ContactUsFragment;

import org.junit.Test;

import standin.Host;

/** Job 16: contact us. */
public class ContactTest extends AppTestCase {

    private static Intent tap(View screen, int id) {
        screen.findViewById(id).performClick();
        Host.settle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void contactButtonsOpenPagesMailAndStore() throws Exception {
        HomeActivity home = launchHome();
        openScreen(home, R.id.menu_contact_us);
        View screen = screen(home, ContactUsFragment.class).getView();
        assertEquals("https://www.facebook.com/fifaworldcup", tap(screen, R.id.fb).getDataString());
        assertEquals("https://www.instagram.com/fifaworldcup", tap(screen, R.id.insta).getDataString());
        Intent mail = tap(screen, R.id.mail);
        // The mail button wraps its SENDTO intent in a chooser, so the real target is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto:contact@miveren.example", sendTo.getDataString());
        // The last button opens the app's own store page through a market URI.
        assertEquals("market://details?id=com.miveren.fifafever", tap(screen, R.id.play_store).getDataString());
    }
}
