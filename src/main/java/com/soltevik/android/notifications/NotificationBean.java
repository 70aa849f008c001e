/*
 * A serializable message record: one element of the Body array parsed by NotificationCallback,
 * with a getter and setter for each field and a toString listing all six.
 */
package com.soltevik.android.notifications;

import java.io.Serializable;

public class NotificationBean implements Serializable{

	/**
	 * Server ID of the message; the mark-all action sends these for unread items.
	 */
	public int Id;

	public String Content;

	public String SendTime;

	/**
	 * Link opened on click, but only when it contains "http".
	 */
	public String Url;

	public String FromUserName;

	/**
	 * Read flag; only messages where it is false are sent by the mark-all action.
	 */
	public boolean HaveRead;

	@Override
	public String toString() {
		return "NotificationBean{" +
				"Id=" + Id +
				", Content='" + Content + '\'' +
				", SendTime='" + SendTime + '\'' +
				", Url='" + Url + '\'' +
				", FromUserName='" + FromUserName + '\'' +
				", HaveRead=" + HaveRead +
				'}';
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}

	public boolean isHaveRead() {
		return HaveRead;
	}

	public void setHaveRead(boolean haveRead) {
		HaveRead = haveRead;
	}
}
