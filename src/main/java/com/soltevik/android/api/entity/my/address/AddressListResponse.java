/*
 * Reply envelope whose Body is a list of AddressListBean rows; the list is stored and returned as
 * is, with no copy.
 */
package com.soltevik.android.api.entity.my.address;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class AddressListResponse extends BaseResponse{

	private static final long serialVersionUID = 1L;

	public List<AddressListBean> Body;

	public List<AddressListBean> getBody() {
		return Body;
	}

	public void setBody(List<AddressListBean> list) {
		Body = list;
	}

	@Override
	public String toString() {
		return "AddressListResponse [Body=" + Body + "]";
	}

}
