/*
 * ORMLite entity for the client settings table tb_cpnfig, where each instance maps to one row with
 * columns named by the annotations. It holds a version number, twelve size-tagged strings, a phone
 * number, three link strings, three payment switches and an offline flag. The class only stores
 * and returns values; rows are read and written through a DAO such as the one
 * DBHelper.getAppConfigDao returns, and nothing here checks or derives any value.
 */
package com.soltevik.android.framework.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 客户端配置表
 */
@DatabaseTable(tableName = "tb_cpnfig")
public class AppConfig {
	/**
	 * The database assigns this id when the row is created through a DAO, and ORMLite writes it
	 * back into the field; later updates and deletes by id then target that row.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	/**
	 * 版本号
	 */
	@DatabaseField(columnName="Version")
	private int Version;
	
	/**
	 * Twelve string columns follow in four groups (larger, medium, small, smaller), each with _1x,
	 * _2x and _3x variants; they are stored as given and no code here chooses between them.
	 */
	@DatabaseField(columnName="larger_1x")
	private String larger_1x;
	@DatabaseField(columnName="larger_2x")
	private String larger_2x;
	@DatabaseField(columnName="larger_3x")
	private String larger_3x;
	@DatabaseField(columnName="medium_1x")
	private String medium_1x;
	@DatabaseField(columnName="medium_2x")
	private String medium_2x;
	@DatabaseField(columnName="medium_3x")
	private String medium_3x;
	@DatabaseField(columnName="small_1x")
	private String small_1x;
	@DatabaseField(columnName="small_2x")
	private String small_2x;
	@DatabaseField(columnName="small_3x")
	private String small_3x;
	@DatabaseField(columnName="smaller_1x")
	private String smaller_1x;
	@DatabaseField(columnName="smaller_2x")
	private String smaller_2x;
	@DatabaseField(columnName="smaller_3x")
	private String smaller_3x;
	
	/**
	 * 联系电话
	 */
	@DatabaseField(columnName="ServerPhone")
	private String ServerPhone;
	/**
	 * 艺术家链接前缀
	 */
	@DatabaseField(columnName="ArtistUrlPrefix")
	private String ArtistUrlPrefix;
	
	/**
	 * 作品大图链接
	 */
	@DatabaseField(columnName="ArtworkBigImgViewUrl")
	private String ArtworkBigImgViewUrl;
	/**
	 * 关于我们链接
	 */
	@DatabaseField(columnName="AboutUsUrl")
	private String AboutUsUrl;
	
	/**
	 * 支付宝支付、true表示开放 ,flase表示不开放
	 */
	@DatabaseField(columnName="Alipay")
	private boolean Alipay;
	/**
	 * 微信支付、true表示开放 ,flase表示不开放
	 */
	@DatabaseField(columnName="WeChatPay")
	private boolean WeChatPay;
	/**
	 * 苹果支付、true表示开放 ,flase表示不开放
	 */
	@DatabaseField(columnName="ApplePay")
	private boolean ApplePay;
	/**
	 * Has no doc comment like the payment flags; as a boolean column it is false on a new object.
	 */
	@DatabaseField(columnName="Offline")
	private boolean Offline;
	/**
	 * ORMLite builds objects with this no-argument constructor when it reads rows and then fills
	 * the fields, so it must stay.
	 */
	public AppConfig() {

	}
	/**
	 * Sets all 22 fields by direct assignment; the capitalised fields are assigned without this
	 * because their parameter names differ only in case.
	 */
	public AppConfig(int id, int version, String larger_1x, String larger_2x,
			String larger_3x, String medium_1x, String medium_2x,
			String medium_3x, String small_1x, String small_2x,
			String small_3x, String smaller_1x, String smaller_2x,
			String smaller_3x, String serverPhone, String artistUrlPrefix,
			String artworkBigImgViewUrl, String aboutUsUrl, boolean alipay,
			boolean weChatPay, boolean applePay, boolean offline) {
		super();
		this.id = id;
		Version = version;
		this.larger_1x = larger_1x;
		this.larger_2x = larger_2x;
		this.larger_3x = larger_3x;
		this.medium_1x = medium_1x;
		this.medium_2x = medium_2x;
		this.medium_3x = medium_3x;
		this.small_1x = small_1x;
		this.small_2x = small_2x;
		this.small_3x = small_3x;
		this.smaller_1x = smaller_1x;
		this.smaller_2x = smaller_2x;
		this.smaller_3x = smaller_3x;
		ServerPhone = serverPhone;
		ArtistUrlPrefix = artistUrlPrefix;
		ArtworkBigImgViewUrl = artworkBigImgViewUrl;
		AboutUsUrl = aboutUsUrl;
		Alipay = alipay;
		WeChatPay = weChatPay;
		ApplePay = applePay;
		Offline = offline;
	}
	@Override
	public String toString() {
		// Lists every field, wrapping strings in single quotes, so a null string prints as 'null'.
		return "AppConfig{" +
				"id=" + id +
				", Version=" + Version +
				", larger_1x='" + larger_1x + '\'' +
				", larger_2x='" + larger_2x + '\'' +
				", larger_3x='" + larger_3x + '\'' +
				", medium_1x='" + medium_1x + '\'' +
				", medium_2x='" + medium_2x + '\'' +
				", medium_3x='" + medium_3x + '\'' +
				", small_1x='" + small_1x + '\'' +
				", small_2x='" + small_2x + '\'' +
				", small_3x='" + small_3x + '\'' +
				", smaller_1x='" + smaller_1x + '\'' +
				", smaller_2x='" + smaller_2x + '\'' +
				", smaller_3x='" + smaller_3x + '\'' +
				", ServerPhone='" + ServerPhone + '\'' +
				", ArtistUrlPrefix='" + ArtistUrlPrefix + '\'' +
				", ArtworkBigImgViewUrl='" + ArtworkBigImgViewUrl + '\'' +
				", AboutUsUrl='" + AboutUsUrl + '\'' +
				", Alipay=" + Alipay +
				", WeChatPay=" + WeChatPay +
				", ApplePay=" + ApplePay +
				", Offline=" + Offline +
				'}';
	}
	public int getId() {
		return id;
	}
	/**
	 * Changing the id of a loaded object changes which row a later DAO update or delete by id
	 * touches.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public int getVersion() {
		return Version;
	}
	/**
	 * Stored as given; nothing in this class compares it with any other version.
	 */
	public void setVersion(int version) {
		Version = version;
	}
	/**
	 * The size getters and setters below only read and write their own field, with no fallback
	 * between sizes or densities.
	 */
	public String getLarger_1x() {
		return larger_1x;
	}
	public void setLarger_1x(String larger_1x) {
		this.larger_1x = larger_1x;
	}
	public String getLarger_2x() {
		return larger_2x;
	}
	public void setLarger_2x(String larger_2x) {
		this.larger_2x = larger_2x;
	}
	public String getLarger_3x() {
		return larger_3x;
	}
	public void setLarger_3x(String larger_3x) {
		this.larger_3x = larger_3x;
	}
	public String getMedium_1x() {
		return medium_1x;
	}
	public void setMedium_1x(String medium_1x) {
		this.medium_1x = medium_1x;
	}
	public String getMedium_2x() {
		return medium_2x;
	}
	public void setMedium_2x(String medium_2x) {
		this.medium_2x = medium_2x;
	}
	public String getMedium_3x() {
		return medium_3x;
	}
	public void setMedium_3x(String medium_3x) {
		this.medium_3x = medium_3x;
	}
	public String getSmall_1x() {
		return small_1x;
	}
	public void setSmall_1x(String small_1x) {
		this.small_1x = small_1x;
	}
	public String getSmall_2x() {
		return small_2x;
	}
	public void setSmall_2x(String small_2x) {
		this.small_2x = small_2x;
	}
	public String getSmall_3x() {
		return small_3x;
	}
	public void setSmall_3x(String small_3x) {
		this.small_3x = small_3x;
	}
	public String getSmaller_1x() {
		return smaller_1x;
	}
	public void setSmaller_1x(String smaller_1x) {
		this.smaller_1x = smaller_1x;
	}
	public String getSmaller_2x() {
		return smaller_2x;
	}
	public void setSmaller_2x(String smaller_2x) {
		this.smaller_2x = smaller_2x;
	}
	public String getSmaller_3x() {
		return smaller_3x;
	}
	public void setSmaller_3x(String smaller_3x) {
		this.smaller_3x = smaller_3x;
	}
	/**
	 * Returns the stored phone string unchanged, or null when the row has no value.
	 */
	public String getServerPhone() {
		return ServerPhone;
	}
	public void setServerPhone(String serverPhone) {
		ServerPhone = serverPhone;
	}
	public String getArtistUrlPrefix() {
		return ArtistUrlPrefix;
	}
	public void setArtistUrlPrefix(String artistUrlPrefix) {
		ArtistUrlPrefix = artistUrlPrefix;
	}
	public String getArtworkBigImgViewUrl() {
		return ArtworkBigImgViewUrl;
	}
	public void setArtworkBigImgViewUrl(String artworkBigImgViewUrl) {
		ArtworkBigImgViewUrl = artworkBigImgViewUrl;
	}
	public String getAboutUsUrl() {
		return AboutUsUrl;
	}
	public void setAboutUsUrl(String aboutUsUrl) {
		AboutUsUrl = aboutUsUrl;
	}
	/**
	 * Boolean accessors use the is prefix while the others use get; all four flags are false on a
	 * new object.
	 */
	public boolean isAlipay() {
		return Alipay;
	}
	public void setAlipay(boolean alipay) {
		Alipay = alipay;
	}
	public boolean isWeChatPay() {
		return WeChatPay;
	}
	public void setWeChatPay(boolean weChatPay) {
		WeChatPay = weChatPay;
	}
	public boolean isApplePay() {
		return ApplePay;
	}
	public void setApplePay(boolean applePay) {
		ApplePay = applePay;
	}
	public boolean isOffline() {
		return Offline;
	}
	public void setOffline(boolean offline) {
		Offline = offline;
	}
	
	
}
