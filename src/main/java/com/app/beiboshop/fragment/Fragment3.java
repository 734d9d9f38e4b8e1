/*
 * Builds an eight-cell grid from three parallel arrays that hold the names, images and links. A
 * tap opens ZhuangTiDetailActvity with the link and name stored at the tapped position. The grid
 * index ties the three arrays together, so changing one array means changing the other two in the
 * same place.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.ZhuangTiDetailActvity;
import com.app.beiboshop.adapter.FuncitonAdapter;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.domain.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class Fragment3 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Although the field has this name, it is declared as a plain GridView and is bound to the
     * view with id noScrollGridView1.
     */
    GridView noScrollGridView;
    /**
     * itemNames, itemRes and link each have eight entries. Index i of each array describes the
     * same cell, so an entry added to one array must be added to the other two at the same index.
     */
    private String[] itemNames ={"上肢","背部","胸部","腰腹部","颈部","肩部","臀部","腿部"};
    private int[] itemRes={R.mipmap.l1,R.mipmap.l2,R.mipmap.l5,R.mipmap.l6,R.mipmap.l7,R.mipmap.l8,
            R.mipmap.l11,R.mipmap.l12, };
    private String[] link={"http://www.keeprun.cn/dongzuo/shangzhi/",
            "http://www.keeprun.cn/dongzuo/beibu/",
            "http://www.keeprun.cn/dongzuo/xiongbu/",
            "http://www.keeprun.cn/dongzuo/yaofubu/",
            "http://www.keeprun.cn/dongzuo/jingbu/",
            "http://www.keeprun.cn/dongzuo/jianbu/",
            "http://www.keeprun.cn/dongzuo/tunbu/",
            "http://www.keeprun.cn/dongzuo/tuibu/",};
    private List<FunctionItem> functionItems=new ArrayList<FunctionItem>();
    private FuncitonAdapter funcitonAdapter;
    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    public void init() {
        noScrollGridView= (GridView) getActivity().findViewById(R.id.noScrollGridView1);
        for (int i=0;i<itemNames.length;i++){
            FunctionItem  functionItem=new FunctionItem();
            functionItem.setRes(itemRes[i]);
            functionItem.setTitle(itemNames[i]);
            // Each item also stores its link. onItemClick, however, reads the link array directly
            // by position instead of reading it from the item.
            functionItem.setUrl(link[i]);
            functionItem.setHttp(false);
            functionItems.add(functionItem);
        }
        // The adapter is built from functionItems in array order, so grid position i maps back to
        // array index i.
        funcitonAdapter=new FuncitonAdapter(getActivity(),functionItems);
        noScrollGridView.setAdapter(funcitonAdapter);
        noScrollGridView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // Using the position as an index is valid because the grid has exactly itemNames.length
          // cells, built in array order. For example, position 2 sends link[2] together with
          // itemNames[2].
          Intent i=new Intent(getActivity(),ZhuangTiDetailActvity.class);
        i.putExtra("url",link[position]);
        i.putExtra("title",itemNames[position]);
        startActivity(i);
    }
}
