/*
 * Hosts a stack of AbsHandlerView children in one FrameLayout and shows one of them at a time.
 * setCurrentView makes one child visible and calls its show method. onResume refreshes the
 * activity's drawer state and calls show on every child, and onDestroy releases each child. Each
 * child of content_frame is cast to AbsHandlerView, so only such views may be added there.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririrex.app.R;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.app.ui.handlerview.AbsHandlerView;

/**处理显示view的fragment.*/
public class HandlerViewFragment extends BaseFragment {

    private FrameLayout             container;
    /**
     * Index of the visible child, kept across resumes.
     */
    private int                     currentIndex = 0;

    /**设置当前显示*/
    public void setCurrentView(int index){
        // An index equal to or greater than the child count falls back to 0.
        currentIndex = index;
        // Needs the container set in onCreateView, so this must not run before the view is
        // created.
        int count = container.getChildCount();
        // For example, index 3 with 3 children resets to 0.
        if(currentIndex>=count){
            currentIndex = 0;
        }
        View view = null;
        for(int i=0;i<count;i++){
            view = container.getChildAt(i);
            if(currentIndex == i){
                view.setVisibility(View.VISIBLE);
                ((AbsHandlerView)view).show();
            }else{
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }


    @Override
    protected String getTitle() {
        // title is assigned in onCreateView, so it is only set once the view exists.
        return title;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getActivity().getString(R.string.dashboard);
        View view = inflater.inflate(R.layout.handlerview_layout, null);
        this.container = (FrameLayout) view.findViewById(R.id.content_frame);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every child receives one release call when the fragment is destroyed.
        int count = container.getChildCount();
        AbsHandlerView hview = null;
        for(int i=0;i<count;i++){
            hview = (AbsHandlerView) container.getChildAt(i);
            hview.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once this page has its view, the action bar can show its list navigation.
        ((MainActivity) getActivity()).updateDrawerState();
        // Here only an index strictly above the child count resets to 0, so an index equal to the
        // count is kept.
        int count = container.getChildCount();
        if(currentIndex>count){
            currentIndex = 0;
        }
        AbsHandlerView hview = null;
        // show is called on every child, not only on the visible one.
        for(int i=0;i<count;i++){
            hview = (AbsHandlerView) container.getChildAt(i);
            hview.show();
        }
    }
}
