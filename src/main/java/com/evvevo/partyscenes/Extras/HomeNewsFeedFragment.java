package com.evvevo.partyscenes.Extras;

import android.support.v4.app.Fragment;

/**
 * The news-feed page of TabLayoutPager (tab 1). The pager creates it with no arguments and it has
 * no content of its own.
 */
public class HomeNewsFeedFragment extends Fragment {
}
