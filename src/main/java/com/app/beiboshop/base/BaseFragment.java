package com.app.beiboshop.base;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId; init runs once the view is in the activity, so it may look views up with
 * getActivity().findViewById. Messages sent to mUiHandler reach handleUiMessage.
 */
public abstract class BaseFragment extends Fragment {

    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void handleUiMessage(Message msg);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here: the fragment manager adds the view to its container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView, because views looked up through the activity
        // exist only once it is created.
        init();
    }
}
