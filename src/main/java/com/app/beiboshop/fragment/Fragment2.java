/*
 * Builds a four-cell grid from two parallel arrays of names and images. A tap opens
 * MoreNewsActivity with that cell's name and a URL chosen by its position. The grid index is the
 * only link between a cell, its name and its URL, so all three must stay in the same order.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.MoreNewsActivity;
import com.app.beiboshop.adapter.FuncitonAdapter;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.domain.FunctionItem;
import com.app.beiboshop.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    NoScrollGridView  noScrollGridView;
    /**
     * Entry i of itemNames and entry i of itemRes together form grid cell i. The switch in
     * onItemClick uses the same index to pick a URL, so the arrays and the switch cases must keep
     * the same length and order.
     */
    private String[] itemNames ={"营养补充","食物卡路里","健身食谱","健身器材"};
    private int[] itemRes={R.mipmap.eat1,R.mipmap.eat2,R.mipmap.eat3,R.mipmap.eat4};
    /**
     * Nothing clears this list, so each call to init appends another four items to it.
     */
    private List<FunctionItem> functionItems=new ArrayList<FunctionItem>();
    private FuncitonAdapter funcitonAdapter;



    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    public void init() {
        // The grid is found through the activity's view tree by its id.
        noScrollGridView= (NoScrollGridView) getActivity().findViewById(R.id.noScrollGridView);
        for (int i=0;i<itemNames.length;i++){
            FunctionItem  functionItem=new FunctionItem();
            functionItem.setRes(itemRes[i]);
            functionItem.setTitle(itemNames[i]);
            functionItem.setHttp(false);
            functionItems.add(functionItem);
        }
        funcitonAdapter=new FuncitonAdapter(getActivity(),functionItems);
        noScrollGridView.setAdapter(funcitonAdapter);
        noScrollGridView.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       String baseUrl="";
        // Positions 0 to 3 each select their own base URL, in the same order as itemNames. For
        // example, a tap on the second cell gives position 1, which uses the second URL.
        switch (position){
            case 0:
                baseUrl="http://www.keeprun.cn/fuzu/yingyang/";
                break;
            case 1:
                baseUrl="http://www.keeprun.cn/fuzu/kaluli/";
                break;
            case 2:
                baseUrl="http://www.keeprun.cn/fuzu/shipu/";
                break;
            case 3:
                baseUrl="http://www.keeprun.cn/fuzu/qicai/";
                break;
        }
        Intent intent=new Intent(getActivity(),MoreNewsActivity.class);
        // The title comes from itemNames at the same position, so the position must stay within
        // the array's four entries.
        intent.putExtra("title",itemNames[position]);
        intent.putExtra("url",baseUrl);
        startActivity(intent);
    }
}
