/*
 * Supplies the shared setup and helper methods for the app's screens. A subclass names its layout
 * through getLayoutResId, and onCreateView inflates that layout and binds ButterKnife fields to
 * the new view. The toolbar helpers then find the title, refresh and overflow views inside the
 * toolbar, which is looked up from the window's root view. Because of that lookup, call them only
 * after onCreateView has returned. The keyboard helpers work through the activity's input method
 * service, and replaceFragment switches child fragments inside this fragment's own container.
 */
package com.miveren.fifafever.fragments.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miveren.fifafever.R;

import java.util.List;

/**
 * Base fragment class from where all other fragment extends.Used for adding toolbar and binding butterknife to fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Declared for subclasses, but nothing here assigns it; getToolbarInstance looks the toolbar
     * up again on every call.
     */
    protected Toolbar toolbar;
    /**
     * The layout that onCreateView inflates; each subclass must return a valid layout resource.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Gets the instance of toolbar.
     * @return toolbar.
     */
    public Toolbar getToolbarInstance() {
        // Searches from the root of the whole window, not from this fragment's view, so it also
        // finds a toolbar declared in the hosting activity's layout.
        return getView().getRootView().findViewById(R.id.action_bar_layout);
    }

    /**
     * This method gets over-flow icon of toolbar.
     * @return 'more' icon from toolbar.
     */
    public ImageView getOverFlowIcon() {
        ImageView overFlowImageView = null;
        Toolbar mToolbar = getToolbarInstance();
        // Requires the toolbar's first child to be a RelativeLayout that holds the custom icons
        // and title; any other view type makes this cast throw ClassCastException.
        RelativeLayout toolbarLayout =  (RelativeLayout)mToolbar.getChildAt(0);
        // Scans only the direct children of that layout and returns the first ImageView whose id
        // is popup_icon, or null if none matches.
        for (int i = 0; i < toolbarLayout.getChildCount(); i++) {
            View view = toolbarLayout.getChildAt(i);
            if (view instanceof ImageView && view.getId() == R.id.popup_icon ) {
                overFlowImageView = (ImageView) view;
                break;
            }
        }
        return overFlowImageView;

    }

    /**
     * This method gets refresh icon of toolbar.
     * @return refresh icon from toolbar.
     */
    public ImageView getRefreshIcon() {
        ImageView refreshImageView = null;
        Toolbar mToolbar = getToolbarInstance();
        RelativeLayout toolbarLayout =  (RelativeLayout)mToolbar.getChildAt(0);
        for (int i = 0; i < toolbarLayout.getChildCount(); i++) {
            View view = toolbarLayout.getChildAt(i);
            // Same scan as getOverFlowIcon, but it matches refresh_icon instead; returns null when
            // no such child exists.
            if (view instanceof ImageView && view.getId() == R.id.refresh_icon ) {
                refreshImageView = (ImageView) view;
                break;
            }
        }
        return refreshImageView;

    }

    /**
     * This method gets custom action bar title from toolbar.
     * @return action bar title.
     */
    protected final TextView getTextView() {
        TextView textView = null;
        Toolbar mToolbar = getToolbarInstance();
        RelativeLayout toolbarLayout =  (RelativeLayout)mToolbar.getChildAt(0);
        for (int i = 0; i < toolbarLayout.getChildCount(); i++) {
            View view = toolbarLayout.getChildAt(i);
            // A child counts only if it is a TextView and has the id action_bar_title; returns
            // null when no child qualifies.
            if (view instanceof TextView && view.getId() == R.id.action_bar_title ) {
                textView = (TextView) view;
                break;
            }
        }
        return textView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding here sets the ButterKnife-annotated fields of subclasses before onViewCreated
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Hides keyboard from UI.
     */
    protected void hideKeyboard() {
        // Returns without doing anything when the fragment is detached, because the system service
        // is fetched through the activity.
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getView() != null) {
            // Uses the window token of the fragment's view; flag 0 asks for no special hide
            // behavior.
            inputMethodManager.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
        }
    }

    /**
     * Show keyboard from UI.
     */
    protected void showKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getView() != null) {
            // Asks the input method to show the keyboard for the fragment's root view, with no
            // extra flags.
            inputMethodManager.showSoftInput(getView(), 0);
        }
    }

    /**
     * Replace fragment
     * @param fragment fragment to replace
     * @param container id of the container
     */
    protected void replaceFragment(Fragment fragment, @IdRes int container) {
        // Shows one child fragment in the container and hides the others instead of removing them.
        // First every known child is hidden. Then the fragment's class name is used as its tag: if
        // a child with that tag exists, that instance is shown and the passed-in fragment is not
        // used; otherwise the new one is added. For example, switching A to B and back to A shows
        // the first A again.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment item : fragments) {
                // The list from getFragments can hold null entries, so these are skipped.
                if (item != null) {
                    transaction.hide(item);
                }
            }
        }

        // One tag per class means this method keeps at most one child of each fragment class.
        String fragTag = fragment.getClass().getName();
        Fragment findFragment = fragmentManager.findFragmentByTag(fragTag);
        if (findFragment == null) {
            transaction.add(container, fragment, fragTag);
        } else {
            transaction.show(findFragment);
        }
        // An exception thrown by commit is caught and ignored here, so callers get no indication
        // of the outcome.
        try {
            transaction.commit();
        } catch (Exception e) {
        }
    }

}
