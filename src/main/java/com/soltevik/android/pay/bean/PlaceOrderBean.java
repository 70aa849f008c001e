/*
 * Holds the data needed to place an order for one item: ids, image, names, material, size, price
 * amounts, edition, frame and padding choices, and an agent code. It is Serializable with a fixed
 * serialVersionUID of 1L, so serialized copies stay readable as long as that value is kept.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.api.entity.find.Edition;

import java.io.Serializable;

public class PlaceOrderBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Not set by either constructor, so it stays null until setAgentCode is called.
	 */
	public String AgentCode;
	public String id;
	public String img_url;
	public String name;
	public String zuopinName;
	public String martril;
	public String size;
	public double price;
	/**
	 * Held as a String, while the other amounts are doubles, so any arithmetic on it requires
	 * parsing first.
	 */
	public String huakuangPrice;
	public double yunfeiPrice;
	public double totalPrice;
	/**
	 * The field shares its name with its type. Java resolves each use by context: as a type in
	 * declarations, as this field in expressions.
	 */
	public Edition Edition;
	public int PaddingId;
	public int FrameId;
	public String FrameName;
	public String PaddingName;

	/**
	 * AgentCode is printed last, after the fields the full constructor fills.
	 */
	@Override
	public String toString() {
		return "PlaceOrderBean{" +
				"id='" + id + '\'' +
				", img_url='" + img_url + '\'' +
				", name='" + name + '\'' +
				", zuopinName='" + zuopinName + '\'' +
				", martril='" + martril + '\'' +
				", size='" + size + '\'' +
				", price=" + price +
				", huakuangPrice='" + huakuangPrice + '\'' +
				", yunfeiPrice=" + yunfeiPrice +
				", totalPrice=" + totalPrice +
				", Edition=" + Edition +
				", PaddingId=" + PaddingId +
				", FrameId=" + FrameId +
				", FrameName='" + FrameName + '\'' +
				", PaddingName='" + PaddingName + '\'' +
				", AgentCode='" + AgentCode + '\'' +
				'}';
	}

	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String agentCode) {
		AgentCode = agentCode;
	}

	public String getFrameName() {
		return FrameName;
	}

	public void setFrameName(String frameName) {
		FrameName = frameName;
	}

	public String getPaddingName() {
		return PaddingName;
	}

	public void setPaddingName(String paddingName) {
		PaddingName = paddingName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZuopinName() {
		return zuopinName;
	}

	public void setZuopinName(String zuopinName) {
		this.zuopinName = zuopinName;
	}

	public String getMartril() {
		return martril;
	}

	public void setMartril(String martril) {
		this.martril = martril;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getHuakuangPrice() {
		return huakuangPrice;
	}

	public void setHuakuangPrice(String huakuangPrice) {
		this.huakuangPrice = huakuangPrice;
	}

	public double getYunfeiPrice() {
		return yunfeiPrice;
	}

	public void setYunfeiPrice(double yunfeiPrice) {
		this.yunfeiPrice = yunfeiPrice;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Edition getEdition() {
		return Edition;
	}

	public void setEdition(Edition Edition) {
		this.Edition = Edition;
	}

	public int getPaddingId() {
		return PaddingId;
	}

	public void setPaddingId(int paddingId) {
		PaddingId = paddingId;
	}

	public int getFrameId() {
		return FrameId;
	}

	public void setFrameId(int frameId) {
		FrameId = frameId;
	}

	/**
	 * frameId comes before paddingId here, the reverse of the field order, so arguments must
	 * follow this signature. AgentCode is left null.
	 */
	public PlaceOrderBean(String id, String img_url, String name, String zuopinName, String martril, String size, double price, String huakuangPrice, double yunfeiPrice, double totalPrice, Edition Edition, int frameId, int paddingId, String FrameName, String PaddingName) {
		this.name = name;
		this.zuopinName = zuopinName;
		this.martril = martril;
		this.size = size;
		this.price = price;
		this.huakuangPrice = huakuangPrice;
		this.yunfeiPrice = yunfeiPrice;
		this.totalPrice = totalPrice;
		this.id = id;
		this.img_url = img_url;
		this.Edition = Edition;
		PaddingId = paddingId;
		FrameId = frameId;
		this.FrameName = FrameName;
		this.PaddingName = PaddingName;
	}

	/**
	 * Leaves every field null or zero, for filling through the setters.
	 */
	public PlaceOrderBean() {
		super();
	}

	/**
	 * Returns the constant 1 used for serialization compatibility.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
