/*
 * List counterpart of AddressDetailResponse. Body holds the AddressListBean entries filled by
 * AddressListCallback and stays null when the reply has no Body array.
 */
package com.soltevik.android.my.address.bean;

import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class AddressListResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	//地址列表
	public List<AddressListBean> Body;

	public List<AddressListBean> getBody() {
		return Body;
	}

	public void setBody(List<AddressListBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "AddressListResponse [Body=" + Body + "]";
	}
}
