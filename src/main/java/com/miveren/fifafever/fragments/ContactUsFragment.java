package com.miveren.fifafever.fragments;

import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.miveren.fifafever.R;
import com.miveren.fifafever.fragments.base.BaseFragment;
import com.miveren.fifafever.utils.Utils;

/**
 * Ways to reach the team behind the app: its pages, e-mail and the store listing.
 */
public class ContactUsFragment extends BaseFragment {

    private static final String FACEBOOK_URL = "https://www.facebook.com/fifaworldcup";
    private static final String INSTAGRAM_URL = "https://www.instagram.com/fifaworldcup";
    private static final String EMAIL = "contact@miveren.example";

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_us;
    }

    @OnClick(R.id.fb)
    void facebook() {
        Utils.openBrowser(getContext(), FACEBOOK_URL);
    }

    @OnClick(R.id.insta)
    void instagram() {
        Utils.openBrowser(getContext(), INSTAGRAM_URL);
    }

    /**
     * A chooser, so a device without a mail app shows its empty chooser instead of failing.
     */
    @OnClick(R.id.mail)
    void email() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, getString(R.string.email)));
    }

    @OnClick(R.id.play_store)
    void playStore() {
        Utils.openPlayStore(getContext(), getContext().getPackageName());
    }
}
