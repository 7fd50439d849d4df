package com.netease.demo.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltaro.android.R;
import com.netease.demo.live.activity.LiveRoomActivity;
import com.netease.demo.live.custom.AddProduceActivity;

/**
 * 直播 tab of LiveMainActivity: start a live, or pick shop goods for it.
 */
public class LiveEnterFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_enter_fragment, container, false);
        view.findViewById(R.id.live_start).setOnClickListener(v -> LiveRoomActivity.startLive(getActivity(), null, null));
        view.findViewById(R.id.live_add_goods).setOnClickListener(v -> startActivity(new Intent(getActivity(), AddProduceActivity.class)));
        return view;
    }
}
