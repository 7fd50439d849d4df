package com.netease.demo.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltaro.android.R;
import com.netease.demo.live.activity.LiveRoomActivity;

/**
 * 直播 tab of LiveMainActivity: start a live. Goods are attached to a live from its room
 * (DialogView.showMyShop → AddProduceActivity with the live's publishId).
 */
public class LiveEnterFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_enter_fragment, container, false);
        view.findViewById(R.id.live_start).setOnClickListener(v -> LiveRoomActivity.startLive(getActivity(), null, null));
        return view;
    }
}
