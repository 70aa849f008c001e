/*
 * Shows the values of one filter category in a list and reports each tap to a listener. initData
 * reads the CangQueryBean passed under the argument key "CangArtFragment" and fills the adapter
 * from its params. The chosen flags sit on those param objects, so the listener decides the new
 * state. The owner then pushes the updated bean back through changeAdpater so the list redraws.
 */
package com.soltevik.android.cangyishu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltevik.android.R;
import com.soltevik.android.cangyishu.adapter.CangParmasListAdapter;
import com.soltevik.android.framework.fragment.BaseFragment;

public class CangArtFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public ListView fragment_cang_item_list_right;
    public static final String TAG = "CangArtFragment";
    public CangParmasListAdapter adapter;
    public CangQueryBean body;
    /**
     * Row whose value was last sent, or -1 after a chosen row was tapped again.
     */
    public int current_position = -1;
    @Override
    public View initView(LayoutInflater inflater) {
        View root_view=inflater.inflate(R.layout.fragment_cangyishu_item,null);
        fragment_cang_item_list_right = (ListView) root_view.findViewById(R.id.fragment_cang_item_list_right);
        return root_view;
    }

    /**
     * Replaces the held bean as well as the adapter data, so later taps read chosen flags from the
     * new bean.
     */
    public void changeAdpater(CangQueryBean mbody){
        body=mbody;
        adapter.setData(body.getParams());
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        body=(CangQueryBean)getArguments().getSerializable("CangArtFragment");

        adapter=new CangParmasListAdapter(getActivity());
        adapter.setData(body.getParams());

        fragment_cang_item_list_right.setAdapter(adapter);
        fragment_cang_item_list_right.setOnItemClickListener(this);


    }

    @Override
    protected void onclickEvent(View view) {

    }

    public OnParamsChoosedListener listener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens without a listener; a tap on an already chosen row sends an empty name,
        // any other row sends that param's value.
        if(listener!=null){

            if(body.getParams().get(position).isChoosed()){
                current_position=-1;
                listener.onParamsChoosedListener(position,"");
                return;
            }else{
                current_position=position;
                listener.onParamsChoosedListener(position,body.getParams().get(position).getValue());
                return;
            }


        }
    }

    public interface OnParamsChoosedListener{
        public void onParamsChoosedListener(int position,String name);
    }
    public void setOnParamsChoosedListener(OnParamsChoosedListener l){
        this.listener=l;
    }
}
