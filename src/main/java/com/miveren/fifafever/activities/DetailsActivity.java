package com.miveren.fifafever.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.miveren.fifafever.R;
import com.miveren.fifafever.activities.base.SingleFragmentActivity;
import com.miveren.fifafever.fragments.LineUpFragment;
import com.miveren.fifafever.fragments.MatchDetailsFragment;

/**
 * One match: its card and goals above, the line-ups below. Started by MatchHolder with the extras
 * matchObj (the match as JSON), matchId, teamA and teamB.
 */
public class DetailsActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the container's fragment, the line-ups are restored after recreation, not added again.
        if (getSupportFragmentManager().findFragmentById(R.id.lineup_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lineup_container, LineUpFragment.getInstance(getIntent().getStringExtra("matchId"),
                            getIntent().getStringExtra("teamA"), getIntent().getStringExtra("teamB")))
                    .commit();
        }
    }

    @Override
    protected Fragment createFragment() {
        return MatchDetailsFragment.getInstance(getIntent().getStringExtra("matchObj"), getIntent().getStringExtra("matchId"));
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_details;
    }

    @Override
    protected String setActionBarTitle() {
        return getIntent().getStringExtra("teamA") + " " + getString(R.string.versus) + " " + getIntent().getStringExtra("teamB");
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }
}
