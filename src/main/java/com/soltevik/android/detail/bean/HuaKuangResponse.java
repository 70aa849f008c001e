/*
 * Wraps a list of HuaKuangBodyBean items as the Body of a BaseResponse; toString prints that list,
 * or null when Body is unset.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**  
 * @ClassName: HuaKuangResponse  
 *          
*/
public class HuaKuangResponse extends BaseResponse {

	public List<HuaKuangBodyBean> Body;

	@Override
	public String toString() {
		return "HuaKuangResponse{" +
				"Body=" + Body +
				'}';
	}

	public List<HuaKuangBodyBean> getBody() {
		return Body;
	}

	public void setBody(List<HuaKuangBodyBean> body) {
		Body = body;
	}
	
	
}
