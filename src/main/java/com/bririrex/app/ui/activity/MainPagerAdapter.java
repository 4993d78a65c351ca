/*
 * Supplies the main activity's three tabs: titles from string resources, fragments created on
 * first request and cached in the activity's fragments array, and tab icons for the third tab that
 * change when the activity's hasUnread flag is set. getItem reads and fills that shared array, so
 * other classes reading fragments[0] get the same instance the pager shows.
 */
package com.bririrex.app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bririrex.app.R;
import com.bririrex.app.ui.face.BaseFragment;
import com.bririrex.app.ui.face.CamerasFragment;
import com.bririrex.app.ui.face.FaceFragment;
import com.bririrex.app.ui.face.HandlerViewFragment;
import com.bririrex.app.ui.widget.TabIconProvider;

/**
 * Main Activity - Pager Adapter
 */
public class MainPagerAdapter extends FragmentPagerAdapter implements
        TabIconProvider {

	/**
	 * getPageTitle indexes this array directly, so it needs an entry for each of the getCount()
	 * positions.
	 */
	private final String[] titles;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
    	super(fm);
        this.activity = activity;
        this.titles = new String[] {
                this.activity.getString(R.string.main_fragment_album),
                this.activity.getString(R.string.main_fragment_video),
                this.activity.getString(R.string.main_fragment_setting)
        };
    }

	@Override
	public int getSelectedIcon(int position) {
		// The default covers position 2 with nothing unread and any position outside 0 to 2.
		int imgSelectedRes = R.drawable.tab_sel_setting;
    	switch (position) {
    	case 0:
    		imgSelectedRes = R.drawable.tab_sel_video;
    		break;
    	case 1:
    		imgSelectedRes = R.drawable.tab_sel_device;
    		break;
    	case 2:
    		if (this.activity.hasUnread) {
    		    imgSelectedRes = R.drawable.tab_img_setting_info;
    		}
    		break;
    	}
    	return imgSelectedRes;
	}

	@Override
	public int getUnselectedIcon(int position) {
		// Same scheme as getSelectedIcon: positions 0 and 1 are fixed, position 2 depends on
		// hasUnread, and any other position gets the default.
		int imgNormalRes = R.drawable.tab_img_setting_pre;
    	switch (position) {
    	case 0:
    		imgNormalRes = R.drawable.tab_img_video_pre;
    		break;
    	case 1:
    		imgNormalRes = R.drawable.tab_img_device_pre;
    		break;
    	case 2:
    		if (this.activity.hasUnread) {
    		    imgNormalRes = R.drawable.tab_img_setting_pre_info;
    		}
    		break;
    	}
    	return imgNormalRes;
	}

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {

        BaseFragment fragment;
        // A cached fragment is reused, so repeated getItem calls for one position return a single
        // instance.
        if ((this.activity.fragments[position] != null)) {
            fragment = this.activity.fragments[position];
        } else {
            switch (position) {
                case 0:
                    fragment = new HandlerViewFragment();
                    break;
                case 1:
                    fragment = new CamerasFragment();
                    break;
                case 2:
                    fragment = new FaceFragment();
                    break;
                default:
                	// A position past 2 returns null without caching anything; a negative position
                	// throws on the array access before reaching the switch.
                	return null;
            }
        	this.activity.fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
