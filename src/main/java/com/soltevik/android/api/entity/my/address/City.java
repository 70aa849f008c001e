/*
 * Carries a chosen region between screens as a Parcelable: province, city and district names,
 * their codes, and a region id. writeToParcel writes the seven strings in a fixed order and the
 * Parcel constructor reads them back in that same order; CREATOR is the hook Android uses to
 * rebuild the object from a Parcel. Every field may be null, since writeString and readString pass
 * nulls through.
 */
package com.soltevik.android.api.entity.my.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The region picked so far, passed to CitySelectActivity as the "city" extra: the names and codes of
 * province, city and district, and the id of the last picked row.
 */
public class City implements Parcelable {

    private String province;
    private String city;
    private String district;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String regionId;

    public City() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; swapping two lines
     * would silently put, say, the city name into province. Adding a field means adding it at the
     * same position in both methods.
     */
    protected City(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        districtCode = in.readString();
        regionId = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it has to stay public,
     * static and called CREATOR.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(districtCode);
        dest.writeString(regionId);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
