/*
 * Supplies the fragments for a tabbed pager. Positions 0 to 4 map, in order, to details, news
 * feed, menu, photos and host-review fragments, and each getItem call creates a new instance.
 * getCount returns the tab count passed in by the caller unchanged.
 */
package com.evvevo.partyscenes.Extras;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evvevo.partyscenes.fragments.DetailsFragment;
import com.evvevo.partyscenes.fragments.MenuFragment;
import com.evvevo.partyscenes.fragments.PhotosFragment;

public class TabLayoutPager extends FragmentStatePagerAdapter
{
    /**
     * Set once in the constructor; the switch in getItem handles only positions 0 to 4, so it
     * covers at most five tabs.
     */
    int tabCount;

    //Constructor to the class
    public TabLayoutPager(FragmentManager fm, int tabCount) {

        super(fm);
        //Initializing tab count
        this.tabCount = tabCount;

    }
    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {

        // A position outside 0 to 4 matches no case, so getItem returns this null for it.
        Fragment fragment = null;

        //Returning the current tabs

        switch (position) {
            case 0:
                DetailsFragment tab1 = new DetailsFragment();
                fragment = tab1;
                break;

            case 1:
                HomeNewsFeedFragment tab2 = new HomeNewsFeedFragment();
                fragment = tab2;
                break;

            case 2:
                MenuFragment tab3 = new MenuFragment();
                fragment = tab3;
                break;

            case 3:
                PhotosFragment tab4 = new PhotosFragment();
                fragment = tab4;
                break;
            case 4:
                HostReviewFragment tab5 = new HostReviewFragment();
                fragment = tab5;
                break;
        }


        return fragment;
    }
    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return tabCount;
    }

}
