/*
 * Shows four text entries from the host activity's layout and, on a tap, opens JiHuaActivity with
 * the matching type constant and the tapped entry's visible text as its title. init must run
 * before any click, because it fills the view array that onClick reads from.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.JiHuaActivity;
import com.app.beiboshop.base.BaseFragment;

public class Fragment1 extends BaseFragment implements View.OnClickListener {
     private TextView[] textViews;
     private Intent intent;


    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    public void init() {
        // The views are looked up through the activity, not the fragment's own view, so the layout
        // must already be attached when init runs. The array order (one, two, three, four) matches
        // the indexes 0 to 3 that onClick reads.
        textViews = new TextView[]{
                (TextView) getActivity().findViewById(R.id.one),
                (TextView) getActivity().findViewById(R.id.two),
                (TextView) getActivity().findViewById(R.id.three),
                (TextView) getActivity().findViewById(R.id.four)
        };
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // These defaults apply only to an id that no case matches. Every view in the array gets
        // this listener, so in practice one of the four cases always sets both values.
        int type=JiHuaActivity.TYEP_ONE;
        String title=null;
        switch (v.getId()) {
            case  R.id.one:
                type= JiHuaActivity.TYEP_ONE;
                title=textViews[0].getText().toString();
                break;
            case  R.id.two:
                type= JiHuaActivity.TYEP_TWO;
                title=textViews[1].getText().toString();
                break;
            case  R.id.three:
                type= JiHuaActivity.TYEP_THREE;
                title=textViews[2].getText().toString();
                break;
            case  R.id.four:
                type= JiHuaActivity.TYEP_FOUR;
                title=textViews[3].getText().toString();
                break;
        }
        // The intent field is replaced on every click. No earlier intent is reused.
        intent=new Intent(getActivity(),JiHuaActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        startActivity(intent);

    }
}
