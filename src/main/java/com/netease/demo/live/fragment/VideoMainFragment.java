package com.netease.demo.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltaro.android.R;
import com.netease.demo.live.custom.LivelaybackActivity;

/**
 * 点播 tab of LiveMainActivity: the way to the recorded lives (LivelaybackActivity).
 */
public class VideoMainFragment extends Fragment {

    /** Set when the tab is opened from the upload notice; the next onResume opens the videos. */
    boolean openVideoManageOnResume;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_video_main_fragment, container, false);
        view.findViewById(R.id.live_record_videos).setOnClickListener(v -> openVideoManage());
        return view;
    }

    public void setNextResumeFragmentToVideoManage() {
        openVideoManageOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openVideoManageOnResume) {
            openVideoManageOnResume = false;
            openVideoManage();
        }
    }

    private void openVideoManage() {
        startActivity(new Intent(getActivity(), LivelaybackActivity.class));
    }
}
