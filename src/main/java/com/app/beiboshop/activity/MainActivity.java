/*
 * Hosts five tab fragments in one container and switches among them with a radio group. init adds
 * every fragment in one transaction and then registers this activity as the group's listener
 * before checking the first tab. That check therefore already runs onCheckedChanged, which hides
 * tabs two to five. Each later check shows the fragment whose index matches the checked id in
 * tabIds and hides the rest, so the two arrays must stay in the same order.
 */
package com.app.beiboshop.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.app.beiboshop.R;
import com.app.beiboshop.base.BaseActivity;
import com.app.beiboshop.fragment.Fragment1;
import com.app.beiboshop.fragment.Fragment2;
import com.app.beiboshop.fragment.Fragment3;
import com.app.beiboshop.fragment.Fragment4;
import com.app.beiboshop.fragment.Fragment5;

/**
 * The five tabs. All fragments are added at once, since each looks its views up in this
 * activity; the tab bar shows one and hides the others.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment[] fragments = {new Fragment1(), new Fragment2(), new Fragment3(), new Fragment4(), new Fragment5()};
    /**
     * Parallel to fragments: tabIds[i] is the radio button that shows fragments[i].
     */
    private int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.content, fragment);
        }
        transaction.commit();
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.tabBar);
        // The listener must be set before check, or the first check would leave all five fragments
        // visible at once.
        tabBar.setOnCheckedChangeListener(this);
        tabBar.check(R.id.tab1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (tabIds[i] == checkedId) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
