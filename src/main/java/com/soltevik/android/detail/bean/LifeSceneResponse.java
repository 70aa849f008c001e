/*
 * Carries a list of LifeSceneBean entries as the Body of a BaseResponse, with a plain getter and
 * setter and a toString that prints the list, or null when unset.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * @class 生活场景
 *
  	
详情界面数据：

	Name（生活场景名称）
	BackgroupImageUrl(生活场景的图片地址）
	ImageWidth(生活场景的图片宽）
	ImageHeight(生活场景的图片高）
	BackgroupWidth（屏幕的宽）
	 */
public class LifeSceneResponse extends BaseResponse {
	
	private static final long serialVersionUID = 1L;
	public List<LifeSceneBean> Body;
	public List<LifeSceneBean> getBody() {
		return Body;
	}
	public void setBody(List<LifeSceneBean> body) {
		Body = body;
	}
	
	@Override
	public String toString() {
		return "LifeSceneResponse [Body=" + Body + "]";
	}
	
	
	

}
