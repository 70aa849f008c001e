/*
 * Holds a user's profile as one serializable record: identity and contact fields, agent, VIP and
 * artist flags, linked social accounts, and points with a VIP expiry. Most fields are public and
 * also have accessors, but Points and VipExpireTime are private and reachable only through their
 * getters and setters. toString prints every field, in the same order as the declarations.
 */
package com.soltevik.android.api.entity.my.setting;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int Id;
	public String Nickname;
    public String Name;
    public String Gender;
    public String Birthday;
	public String HeaderImgUrl;
	public String Phone;
	/**
	 * IsAgent pairs with AgentCode, but nothing here requires the code to be set only when the
	 * flag is true.
	 */
	public boolean IsAgent;
	public String AgentCode;
	public boolean IsVip;
	/**
	 * Each social account has a bound flag and a nickname, and the nickname is neither cleared nor
	 * checked against the flag in this class.
	 */
	public boolean IsWxBind;
	public String WxNickName;
	public boolean IsWbBind;
	public String WbNickName;
    /**
     * VipLevel is a number and VipLevelName is a label for it, and the two are stored
     * independently without being kept in step.
     */
    public int VipLevel;
    public String VipLevelName;
	public boolean IsArtist;
	/**
	 * Unlike the fields above, Points and VipExpireTime are private, so other code can change them
	 * only through setPoints and setVipExpireTime.
	 */
	private int Points;
	/**
	 * The expiry time is a plain string, and no date parsing happens here.
	 */
	private String VipExpireTime;

	@Override
	public String toString() {
		return "UserInfoBean{" +
				"Id=" + Id +
				", Nickname='" + Nickname + '\'' +
				", Name='" + Name + '\'' +
				", Gender='" + Gender + '\'' +
				", Birthday='" + Birthday + '\'' +
				", HeaderImgUrl='" + HeaderImgUrl + '\'' +
				", Phone='" + Phone + '\'' +
				", IsAgent=" + IsAgent +
				", AgentCode='" + AgentCode + '\'' +
				", IsVip=" + IsVip +
				", IsWxBind=" + IsWxBind +
				", WxNickName='" + WxNickName + '\'' +
				", IsWbBind=" + IsWbBind +
				", WbNickName='" + WbNickName + '\'' +
                ", VipLevel=" + VipLevel +
                ", VipLevelName='" + VipLevelName + '\'' +
				", IsArtist=" + IsArtist +
				", Points=" + Points +
				", VipExpireTime='" + VipExpireTime + '\'' +
				'}';
	}

	/**
	 * The boolean accessors drop the Is prefix, so JavaBean introspection names these properties
	 * artist, vip, agent, wxBind and wbBind rather than using the field names.
	 */
	public boolean isArtist() {
		return IsArtist;
	}

	public void setArtist(boolean artist) {
		IsArtist = artist;
	}

    public String getVipLevelName() {
        return VipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        VipLevelName = vipLevelName;
    }

    public int getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(int vipLevel) {
        VipLevel = vipLevel;
    }

    public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String agentCode) {
		AgentCode = agentCode;
	}

	public boolean isVip() {
		return IsVip;
	}

	public void setVip(boolean vip) {
		IsVip = vip;
	}

	public boolean isWxBind() {
		return IsWxBind;
	}

	public void setWxBind(boolean wxBind) {
		IsWxBind = wxBind;
	}

	public boolean isWbBind() {
		return IsWbBind;
	}

	public void setWbBind(boolean wbBind) {
		IsWbBind = wbBind;
	}

	public boolean isAgent() {
		return IsAgent;
	}

	public void setAgent(boolean agent) {
		IsAgent = agent;
	}

	public String getNickname() {
		return Nickname;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public String getWxNickName() {
		return WxNickName;
	}

	public void setWxNickName(String wxNickName) {
		WxNickName = wxNickName;
	}

	public String getWbNickName() {
		return WbNickName;
	}

	public void setWbNickName(String wbNickName) {
		WbNickName = wbNickName;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getHeaderImgUrl() {
		return HeaderImgUrl;
	}

	public void setHeaderImgUrl(String headerImgUrl) {
		HeaderImgUrl = headerImgUrl;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * Both static methods return the same fixed serial version of 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getPoints() {
		return Points;
	}

	public void setPoints(int points) {
		Points = points;
	}

	public String getVipExpireTime() {
		return VipExpireTime;
	}

	public void setVipExpireTime(String vipExpireTime) {
		VipExpireTime = vipExpireTime;
	}
}
