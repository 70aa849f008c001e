/*
 * Plain data holder for one voucher campaign: an id, a name, separate image URLs for mobile and
 * PC, a start and end time and a repeat flag. GiveVoucherCallback fills it by handing the reply's
 * Body object to fastjson, and GiveVoucherReponse carries it as its Body.
 */
package com.soltevik.android.api.entity.main;

public class GiveVoucherBean {

    public int Id;
    public String Name;
    public String MobileADImgUrl;
    public String PCADImgUrl;
    /**
     * Start and end times stay as the raw strings of the reply; nothing here parses them or checks
     * that start comes before end.
     */
    public String StartTime;
    public String EndTime;
    public boolean Repeat;


    /**
     * Quotes string fields, so a null and an empty value print differently, as null versus ''.
     */
    @Override
    public String toString() {
        return "GiveVoucherBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", MobileADImgUrl='" + MobileADImgUrl + '\'' +
                ", PCADImgUrl='" + PCADImgUrl + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Repeat=" + Repeat +
                '}';
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileADImgUrl() {
        return MobileADImgUrl;
    }

    public void setMobileADImgUrl(String mobileADImgUrl) {
        MobileADImgUrl = mobileADImgUrl;
    }

    public String getPCADImgUrl() {
        return PCADImgUrl;
    }

    public void setPCADImgUrl(String PCADImgUrl) {
        this.PCADImgUrl = PCADImgUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public boolean isRepeat() {
        return Repeat;
    }

    public void setRepeat(boolean repeat) {
        Repeat = repeat;
    }
}
