/*
 * Lets the user pick a province, then a city, then a district, and returns the names and codes of
 * that pick to the caller as an activity result. Three header tabs and one list share the level
 * index `current`. A tab click or a list click asks CityUtils to load the matching level.
 * CityUtils delivers each list through the handler `hand`, which replaces `regions` and the
 * adapter contents. Picking a province or city moves `current` one level down and clears lower
 * codes when the name changed. Picking a district sets RESULT_OK and finishes, while a City parcel
 * passed as "city" pre-fills the tab labels.
 */
package com.soltevik.android.ui.activity.my.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.address.City;
import com.soltevik.android.api.entity.my.address.MyRegion;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;

public class CitySelectActivity extends Activity implements View.OnClickListener {
	private ListView lv_city;
	private CityAdapter adapter;
	
	/**
	 * Last list delivered by the handler; positions in onItemClick index into it, so it must stay
	 * in step with what the adapter shows.
	 */
	private ArrayList<MyRegion> regions; 
	private CityUtils util;
	
	/**
	 * tvs[i] is bound to ids[i] in viewInit, and PROVINCE, CITY and DISTRICT are indexes into both
	 * arrays.
	 */
	private TextView[] tvs = new TextView[3];
	private int[] ids = {R.id.rb_province,R.id.rb_city,R.id.rb_district};
	private static int PROVINCE = 0;
	private static int CITY = 1;
	private static int DISTRICT = 2;
	
	/**
	 * Working selection holding names and the codes used to load the next level; viewInit
	 * guarantees it is non-null afterwards.
	 */
	private City city;
	
	private ImageView btn_back;
	private TextViewForPingFang btn_right;
	
	/** 省 */
	private String provinceString;
	private String province_code;
	
	/** 市 */
	private String cityString;
	private String city_code;
	
	/** 县 */
	private String xianString;
	private String xian_code;
	
	/** 当前位置 */
	int current ;
	/** 上一个位置 */
	int last ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_city2);
		
		viewInit();
		
	}
	
	private void viewInit() {
		city = new City();
		// Overwrites the City built on the line above; with no "city" extra this yields null,
		// handled by the empty City below.
		city = getIntent().getParcelableExtra("city");
		for (int i = 0; i < tvs.length; i++) {
			tvs[i] = (TextView) findViewById(ids[i]);
			tvs[i].setOnClickListener(this);
		}
		
		if(null == city){
			city = new City();
			city.setProvince("");
			city.setCity("");
			city.setDistrict("");
		}else{
			// Only non-empty names replace the tab labels from the layout.
			if(null != city.getProvince() && !city.getProvince().equals("")){
				tvs[PROVINCE].setText(city.getProvince());
			}
			if(null != city.getCity() && !city.getCity().equals("")){
				tvs[CITY].setText(city.getCity());
			}
			if(null != city.getDistrict() && !city.getDistrict().equals("")){
				tvs[DISTRICT].setText(city.getDistrict());
			}
		}
		
		btn_back = (ImageView) findViewById(R.id.header_iv_back);
		btn_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
		// The save button stays hidden, so a result is produced only by picking a district.
		btn_right.setVisibility(View.GONE);
		btn_back.setVisibility(View.VISIBLE);
		btn_right.setText("保存");
		findViewById(R.id.scrollview).setVisibility(View.GONE);
		
		util = new CityUtils(this, hand);
		util.initProvince();
		
		// The initial highlight uses color resources, while later tab clicks switch to plain black
		// and white.
		tvs[current].setBackgroundColor(ContextCompat.getColor(this,R.color.acolor_c2));
		tvs[current].setTextColor(ContextCompat.getColor(this,R.color.acolor_c10));
		
		lv_city = (ListView) findViewById(R.id.lv_city);
		regions = new ArrayList<>();
		adapter = new CityAdapter(this);
		lv_city.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listeners are attached here, so they are set again each time the activity starts.
		lv_city.setOnItemClickListener(onItemClickListener);
		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Finishing without setResult gives the caller RESULT_CANCELED.
		if(v.getId() == R.id.header_iv_back){
			finish();
		}

		if(ids[PROVINCE] == v.getId()){
			current = PROVINCE ; 
			util.initProvince();

			tvs[last].setBackgroundColor(Color.WHITE);
			tvs[last].setTextColor(ContextCompat.getColor(this,R.color.acolor_c2));

			tvs[current].setBackgroundColor(Color.BLACK);
			tvs[current].setTextColor(Color.WHITE);

			last = current;
		}else if(ids[CITY] == v.getId()){
			// Without a province code the City tab only resets `current` to PROVINCE; the list and
			// the highlight stay unchanged.
			if(city.getProvinceCode() == null || city.getProvinceCode().equals("")){
				current = PROVINCE ;
				return ;
			}
			util.initCities(city.getProvinceCode());

			current = CITY ;
			tvs[last].setBackgroundColor(Color.WHITE);
			tvs[last].setTextColor(ContextCompat.getColor(this,R.color.acolor_c2));

			tvs[current].setBackgroundColor(Color.BLACK);
			tvs[current].setTextColor(Color.WHITE);

			last = current;
		}else if(ids[DISTRICT] == v.getId()){
			// Falls back to the first missing level, e.g. province picked but no city code:
			// current becomes CITY and cities for that province load, with the highlight left
			// where it was.
			if(city.getProvinceCode() == null || city.getProvinceCode().equals("")){
				current = PROVINCE ;
				util.initProvince();
			}else if(city.getCityCode() == null || city.getCityCode().equals("")){
				current = CITY ;
				util.initCities(city.getProvinceCode());
			}else{
				current = DISTRICT ;
				util.initDistricts(city.getCityCode());

				tvs[last].setBackgroundColor(Color.WHITE);
				tvs[last].setTextColor(ContextCompat.getColor(this,R.color.acolor_c2));

				tvs[current].setBackgroundColor(Color.BLACK);
				tvs[current].setTextColor(Color.WHITE);

				last = current;
			}
		}
	}
	
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(current ==PROVINCE){
				String provinceName = regions.get(position).getName(); 
				provinceString =regions.get(position).getName();
				province_code= regions.get(position).getParent_id();
				// Re-picking the same province keeps the stored city and district codes. A
				// different one stores the item's id as province and region id, clears lower codes
				// and restores the default labels. In both cases the city list is then loaded with
				// the item's parent_id.
				if(!provinceName.equals(city.getProvince())){
					city.setProvince(provinceName);
					LogUtil.log("省"+provinceString);
					LogUtil.log("省code==="+regions.get(position).getParent_id());
					LogUtil.log("省code==="+regions.get(position).getId());
					LogUtil.log("省code==="+regions.get(position).getName());
					tvs[PROVINCE].setText(regions.get(position).getName());
					
					city.setRegionId(regions.get(position).getId());
					city.setProvinceCode(regions.get(position).getId());
					
					city.setCityCode("");
					city.setDistrictCode("");
					
					tvs[CITY].setText("市");
					tvs[DISTRICT].setText("区/县");
				}
				
				current = CITY;
				util.initCities(regions.get(position).getParent_id());
			}else if(current ==CITY){
				String cit = regions.get(position).getName();
				cityString  = regions.get(position).getName();
				city_code = regions.get(position).getParent_id();
				if(!cit.equals(city.getCity())){
					city.setCity(cit);
					LogUtil.log("市"+cityString);
					LogUtil.log("市code==="+regions.get(position).getId());
					LogUtil.log("市代码code==="+regions.get(position).getParent_id());
					LogUtil.log("市code==="+regions.get(position).getName());
					tvs[CITY].setText(regions.get(position).getName());
					
					
					city.setRegionId(regions.get(position).getId());
					city.setCityCode(regions.get(position).getParent_id());
					city.setDistrictCode("");
					tvs[DISTRICT].setText("区/县");
				}
				
				util.initDistricts(city.getCityCode());
				current = DISTRICT ; 
			}else if(current ==DISTRICT){
				// A district pick ends the screen; the highlight code after this chain still runs
				// before the activity closes.
				current = DISTRICT ;
				
				city.setDistrictCode(regions.get(position).getId());
				city.setRegionId(regions.get(position).getId());
				city.setDistrict(regions.get(position).getName());
				xianString = regions.get(position).getName();
				
				xian_code = regions.get(position).getParent_id();
				LogUtil.log("县"+xianString);
				LogUtil.log("code==="+regions.get(position).getId());
				LogUtil.log("县代码code==="+regions.get(position).getParent_id());
				LogUtil.log("code==="+regions.get(position).getName());
				tvs[DISTRICT].setText(regions.get(position).getName());
				Intent intent = new Intent();
				// provinceString and cityString are set only when that level was picked on this
				// screen; otherwise these extras carry null.
				intent.putExtra("province", provinceString);
				intent.putExtra("city", cityString);
				intent.putExtra("xian", xianString);
				
				intent.putExtra("province_code", province_code);
				intent.putExtra("city_code", city_code);
				intent.putExtra("xian_code", xian_code);
				setResult(RESULT_OK, intent);
				finish();
			}
			
			// Shared tail for every list click: because `current` was advanced above, picking a
			// province highlights the City tab, e.g. last 0 goes white and 1 goes black.
			tvs[last].setBackgroundColor(Color.WHITE);
			tvs[last].setTextColor(ContextCompat.getColor(CitySelectActivity.this,R.color.acolor_c2));
			
			tvs[current].setBackgroundColor(Color.BLACK);
			tvs[current].setTextColor(ContextCompat.getColor(CitySelectActivity.this,R.color.acolor_c10));
			last = current;
		}
	};
	
	/**
	 * Message kinds 1, 2 and 3 are handled identically: msg.obj is cast to the region list, which
	 * replaces `regions` and refills the adapter.
	 */
	Handler hand = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				regions = (ArrayList<MyRegion>) msg.obj;
				adapter.clear();
				adapter.addAll(regions);
				adapter.update();
				break;
			case 2:
				regions = (ArrayList<MyRegion>) msg.obj;
				adapter.clear();
				adapter.addAll(regions);
				adapter.update();
				break;
			case 3:
				regions = (ArrayList<MyRegion>) msg.obj;
				adapter.clear();
				adapter.addAll(regions);
				adapter.update();
				break;
			default:
				break;
			}
		}
	};
	
	class CityAdapter extends ArrayAdapter<MyRegion>{

		private LayoutInflater inflater;
		public CityAdapter(Context context) {
			super(context, 0);
			inflater = LayoutInflater.from(CitySelectActivity.this);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; the row text is
			// the region name.
			View v = inflater.inflate(R.layout.city_item, null);
			TextView tv = (TextView) v.findViewById(R.id.tv_city);
            tv.setText(getItem(position).getName());
			return v;
		}
		
		public void update(){
			this.notifyDataSetChanged();
		}
		
	}
	
	
}
