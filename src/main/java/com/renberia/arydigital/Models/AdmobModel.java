/*
 * Holds one remote configuration record that Gson fills from JSON. The record covers service
 * domains and keys, stream settings, per-screen ad placement settings for Android and iOS, three
 * single String settings, and a toggle with its title and playlist. Each field carries
 * @SerializedName, so the JSON key comes from the annotation string and not from the Java field
 * name. Each field also carries @Expose, which keeps it in play when Gson is built to exclude
 * unannotated fields. Callers read values through the getters, and each setter only overwrites its
 * own field; no method depends on another or on call order.
 */
package com.renberia.arydigital.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one that Gson can use before
 * setting fields, and adding a constructor with parameters would remove it. A JSON document that
 * lacks a key leaves that field at its Java default: null for a String and false for a boolean.
 */
public class AdmobModel {
    /**
     * The domain and token strings are stored exactly as received, with no format check, and an
     * absent key leaves them null for every caller.
     */
    @SerializedName("YTApiDomain")
    @Expose
    private String YTApiDomain;

    @SerializedName("DMAccessToken")
    @Expose
    private String DMAccessToken;

    @SerializedName("DMApiDomain")
    @Expose
    private String DMApiDomain;


    /**
     * Here the JSON key and the field name match exactly. The setter can assign with the bare
     * field name because Java is case-sensitive, so the capitalised field and the lowerCamel
     * parameter are different names.
     */
    @SerializedName("DeveloperKey")
    @Expose
    private String DeveloperKey;
    /**
     * Stream_Ads is held as text, not as a boolean, so any on or off reading of it depends on how
     * the caller interprets the string.
     */
    @SerializedName("Stream_Path")
    @Expose
    private String Stream_Path;
    @SerializedName("Stream_Ads")
    @Expose
    private String Stream_Ads;
    /**
     * Android placement settings come in five groups: HomeFirstM, HomeCatfishB, SingleM,
     * SingleCatfishB and PostPageM. Each group is a boolean status followed by Type, Acode and
     * Dcode strings. The iOS block below mirrors the same five groups.
     */
    @SerializedName("AndroidAdmobHomeFirstMstatus")
    @Expose
    private boolean AndroidAdmobHomeFirstMstatus;
    @SerializedName("AndroidAdmobHomeFirstMType")
    @Expose
    private String AndroidAdmobHomeFirstMType;
    @SerializedName("AndroidAdmobHomeFirstMAcode")
    @Expose
    private String AndroidAdmobHomeFirstMAcode;
    @SerializedName("AndroidAdmobHomeFirstMDcode")
    @Expose
    private String AndroidAdmobHomeFirstMDcode;
    @SerializedName("AndroidAdmobHomeCatfishBstatus")
    @Expose
    private boolean AndroidAdmobHomeCatfishBstatus;
    @SerializedName("AndroidAdmobHomeCatfishBType")
    @Expose
    private String AndroidAdmobHomeCatfishBType;
    @SerializedName("AndroidAdmobHomeCatfishBAcode")
    @Expose
    private String AndroidAdmobHomeCatfishBAcode;
    @SerializedName("AndroidAdmobHomeCatfishBDcode")
    @Expose
    private String AndroidAdmobHomeCatfishBDcode;
    @SerializedName("AndroidAdmobSingleMstatus")
    @Expose
    private boolean AndroidAdmobSingleMstatus;
    @SerializedName("AndroidAdmobSingleMType")
    @Expose
    private String AndroidAdmobSingleMType;
    @SerializedName("AndroidAdmobSingleMAcode")
    @Expose
    private String AndroidAdmobSingleMAcode;
    @SerializedName("AndroidAdmobSingleMDcode")
    @Expose
    private String AndroidAdmobSingleMDcode;
    @SerializedName("AndroidAdmobSingleCatfishBstatus")
    @Expose
    private boolean AndroidAdmobSingleCatfishBstatus;
    @SerializedName("AndroidAdmobSingleCatfishBType")
    @Expose
    private String AndroidAdmobSingleCatfishBType;
    @SerializedName("AndroidAdmobSingleCatfishBAcode")
    @Expose
    private String AndroidAdmobSingleCatfishBAcode;
    @SerializedName("AndroidAdmobSingleCatfishBDcode")
    @Expose
    private String AndroidAdmobSingleCatfishBDcode;

    /**
     * The PostPageM group is declared after the Single groups, but its accessors appear near the
     * end of the class, after those for the three single String settings.
     */
    @SerializedName("AndroidAdmobPostPageMstatus")
    @Expose
    private boolean AndroidAdmobPostPageMstatus;
    @SerializedName("AndroidAdmobPostPageMType")
    @Expose
    private String AndroidAdmobPostPageMType;
    @SerializedName("AndroidAdmobPostPageMAcode")
    @Expose
    private String AndroidAdmobPostPageMAcode;
    @SerializedName("AndroidAdmobPostPageMDcode")
    @Expose
    private String AndroidAdmobPostPageMDcode;


    @SerializedName("IOSAdmobHomeFirstMstatus")
    @Expose
    private boolean iOSAdmobHomeFirstMstatus;
    @SerializedName("IOSAdmobHomeFirstMType")
    @Expose
    private String iOSAdmobHomeFirstMType;
    @SerializedName("IOSAdmobHomeFirstMAcode")
    @Expose
    private String iOSAdmobHomeFirstMAcode;
    @SerializedName("IOSAdmobHomeFirstMDcode")
    @Expose
    private String iOSAdmobHomeFirstMDcode;
    @SerializedName("IOSAdmobHomeCatfishBstatus")
    @Expose
    private boolean iOSAdmobHomeCatfishBstatus;
    @SerializedName("IOSAdmobHomeCatfishBType")
    @Expose
    private String iOSAdmobHomeCatfishBType;
    @SerializedName("IOSAdmobHomeCatfishBAcode")
    @Expose
    private String iOSAdmobHomeCatfishBAcode;
    @SerializedName("IOSAdmobHomeCatfishBDcode")
    @Expose
    private String iOSAdmobHomeCatfishBDcode;
    @SerializedName("IOSAdmobSingleMstatus")
    @Expose
    private boolean iOSAdmobSingleMstatus;
    @SerializedName("IOSAdmobSingleMType")
    @Expose
    private String iOSAdmobSingleMType;
    @SerializedName("IOSAdmobSingleMAcode")
    @Expose
    private String iOSAdmobSingleMAcode;
    @SerializedName("IOSAdmobSingleMDcode")
    @Expose
    private String iOSAdmobSingleMDcode;
    @SerializedName("IOSAdmobSingleCatfishBstatus")
    @Expose
    private boolean iOSAdmobSingleCatfishBstatus;
    @SerializedName("IOSAdmobSingleCatfishBType")
    @Expose
    private String iOSAdmobSingleCatfishBType;
    @SerializedName("IOSAdmobSingleCatfishBAcode")
    @Expose
    private String iOSAdmobSingleCatfishBAcode;
    @SerializedName("IOSAdmobSingleCatfishBDcode")
    @Expose
    private String iOSAdmobSingleCatfishBDcode;

    /**
     * The iOS PostPageM group follows the same layout of a status plus three strings, and like its
     * Android counterpart its accessors sit at the end of the class.
     */
    @SerializedName("IOSAdmobPostPageMstatus")
    @Expose
    private boolean iOSAdmobPostPageMstatus;
    @SerializedName("IOSAdmobPostPageMType")
    @Expose
    private String iOSAdmobPostPageMType;
    @SerializedName("IOSAdmobPostPageMAcode")
    @Expose
    private String iOSAdmobPostPageMAcode;
    @SerializedName("IOSAdmobPostPageMDcode")
    @Expose
    private String iOSAdmobPostPageMDcode;
    /**
     * These are three standalone String settings, one per JSON key. The field for the
     * AndroidAdbomInt key is spelled androidAdbomInt, and the annotation keeps the capitalised
     * key.
     */
    @SerializedName("AndroidFBInt")
    @Expose
    private String AndroidFBInt;
    @SerializedName("AndroidAdbomInt")
    @Expose
    private String androidAdbomInt;
    @SerializedName("IOSAdmobInt")
    @Expose
    private String iOSAdmobInt;

    /**
     * The boolean toggle and the two strings beside it are read independently, and nothing ties
     * them together. A true flag can therefore arrive with a null title or playlist when those
     * keys are missing from the JSON.
     */
    @SerializedName("AndroidWathsNews")
    @Expose
    private boolean AndroidWathsNews;
    @SerializedName("AndroidWathsNewsTitle")
    @Expose
    private String AndroidWathsNewsTitle;
    @SerializedName("AndroidWathsNewsPlaylist")
    @Expose
    private String AndroidWathsNewsPlaylist;

    /**
     * Accessors are not in field order. This pair for AndroidFBInt comes first, while the pairs
     * for the other two single String settings sit much further down.
     */
    public String getAndroidFBInt() {
        return AndroidFBInt;
    }

    public void setAndroidFBInt(String androidFBInt) {
        AndroidFBInt = androidFBInt;
    }

    public String getYTApiDomain() {
        return YTApiDomain;
    }

    /**
     * Where the parameter has exactly the field's name, the assignment goes through this.; without
     * it, the statement would only reassign the parameter and leave the field unchanged.
     */
    public void setYTApiDomain(String YTApiDomain) {
        this.YTApiDomain = YTApiDomain;
    }

    public String getDMAccessToken() {
        return DMAccessToken;
    }

    public void setDMAccessToken(String DMAccessToken) {
        this.DMAccessToken = DMAccessToken;
    }

    public String getDMApiDomain() {
        return DMApiDomain;
    }

    public void setDMApiDomain(String DMApiDomain) {
        this.DMApiDomain = DMApiDomain;
    }

    public String getDeveloperKey() {
        return DeveloperKey;
    }

    public void setDeveloperKey(String developerKey) {
        DeveloperKey = developerKey;
    }

    public String getStream_Path() {
        return Stream_Path;
    }

    public void setStream_Path(String stream_Path) {
        Stream_Path = stream_Path;
    }

    public String getStream_Ads() {
        return Stream_Ads;
    }

    public void setStream_Ads(String stream_Ads) {
        Stream_Ads = stream_Ads;
    }

    /**
     * Boolean accessors use the get prefix rather than is. Gson reads and writes the fields
     * directly, so accessor names play no part in the JSON mapping.
     */
    public boolean getAndroidAdmobHomeFirstMstatus() {
        return AndroidAdmobHomeFirstMstatus;
    }

    public void setAndroidAdmobHomeFirstMstatus(boolean androidAdmobHomeFirstMstatus) {
        AndroidAdmobHomeFirstMstatus = androidAdmobHomeFirstMstatus;
    }

    /**
     * No method returns a whole placement group, so reading one group takes four separate getter
     * calls. A caller can see a true status alongside null Type, Acode or Dcode strings when those
     * keys are absent.
     */
    public String getAndroidAdmobHomeFirstMType() {
        return AndroidAdmobHomeFirstMType;
    }

    public void setAndroidAdmobHomeFirstMType(String androidAdmobHomeFirstMType) {
        AndroidAdmobHomeFirstMType = androidAdmobHomeFirstMType;
    }

    public String getAndroidAdmobHomeFirstMAcode() {
        return AndroidAdmobHomeFirstMAcode;
    }

    public void setAndroidAdmobHomeFirstMAcode(String androidAdmobHomeFirstMAcode) {
        AndroidAdmobHomeFirstMAcode = androidAdmobHomeFirstMAcode;
    }

    public String getAndroidAdmobHomeFirstMDcode() {
        return AndroidAdmobHomeFirstMDcode;
    }

    public void setAndroidAdmobHomeFirstMDcode(String androidAdmobHomeFirstMDcode) {
        AndroidAdmobHomeFirstMDcode = androidAdmobHomeFirstMDcode;
    }

    public boolean getAndroidAdmobHomeCatfishBstatus() {
        return AndroidAdmobHomeCatfishBstatus;
    }

    public void setAndroidAdmobHomeCatfishBstatus(boolean androidAdmobHomeCatfishBstatus) {
        AndroidAdmobHomeCatfishBstatus = androidAdmobHomeCatfishBstatus;
    }

    public String getAndroidAdmobHomeCatfishBType() {
        return AndroidAdmobHomeCatfishBType;
    }

    public void setAndroidAdmobHomeCatfishBType(String androidAdmobHomeCatfishBType) {
        AndroidAdmobHomeCatfishBType = androidAdmobHomeCatfishBType;
    }

    public String getAndroidAdmobHomeCatfishBAcode() {
        return AndroidAdmobHomeCatfishBAcode;
    }

    public void setAndroidAdmobHomeCatfishBAcode(String androidAdmobHomeCatfishBAcode) {
        AndroidAdmobHomeCatfishBAcode = androidAdmobHomeCatfishBAcode;
    }

    public String getAndroidAdmobHomeCatfishBDcode() {
        return AndroidAdmobHomeCatfishBDcode;
    }

    public void setAndroidAdmobHomeCatfishBDcode(String androidAdmobHomeCatfishBDcode) {
        AndroidAdmobHomeCatfishBDcode = androidAdmobHomeCatfishBDcode;
    }

    public boolean getAndroidAdmobSingleMstatus() {
        return AndroidAdmobSingleMstatus;
    }

    public void setAndroidAdmobSingleMstatus(boolean androidAdmobSingleMstatus) {
        AndroidAdmobSingleMstatus = androidAdmobSingleMstatus;
    }

    public String getAndroidAdmobSingleMType() {
        return AndroidAdmobSingleMType;
    }

    public void setAndroidAdmobSingleMType(String androidAdmobSingleMType) {
        AndroidAdmobSingleMType = androidAdmobSingleMType;
    }

    public String getAndroidAdmobSingleMAcode() {
        return AndroidAdmobSingleMAcode;
    }

    public void setAndroidAdmobSingleMAcode(String androidAdmobSingleMAcode) {
        AndroidAdmobSingleMAcode = androidAdmobSingleMAcode;
    }

    public String getAndroidAdmobSingleMDcode() {
        return AndroidAdmobSingleMDcode;
    }

    public void setAndroidAdmobSingleMDcode(String androidAdmobSingleMDcode) {
        AndroidAdmobSingleMDcode = androidAdmobSingleMDcode;
    }

    public boolean getAndroidAdmobSingleCatfishBstatus() {
        return AndroidAdmobSingleCatfishBstatus;
    }

    public void setAndroidAdmobSingleCatfishBstatus(boolean androidAdmobSingleCatfishBstatus) {
        AndroidAdmobSingleCatfishBstatus = androidAdmobSingleCatfishBstatus;
    }

    public String getAndroidAdmobSingleCatfishBType() {
        return AndroidAdmobSingleCatfishBType;
    }

    public void setAndroidAdmobSingleCatfishBType(String androidAdmobSingleCatfishBType) {
        AndroidAdmobSingleCatfishBType = androidAdmobSingleCatfishBType;
    }

    public String getAndroidAdmobSingleCatfishBAcode() {
        return AndroidAdmobSingleCatfishBAcode;
    }

    public void setAndroidAdmobSingleCatfishBAcode(String androidAdmobSingleCatfishBAcode) {
        AndroidAdmobSingleCatfishBAcode = androidAdmobSingleCatfishBAcode;
    }

    public String getAndroidAdmobSingleCatfishBDcode() {
        return AndroidAdmobSingleCatfishBDcode;
    }

    public void setAndroidAdmobSingleCatfishBDcode(String androidAdmobSingleCatfishBDcode) {
        AndroidAdmobSingleCatfishBDcode = androidAdmobSingleCatfishBDcode;
    }

    /**
     * The iOS accessors keep the lowercase i right after get or set, which gives names such as
     * getiOSAdmobHomeFirstMstatus that callers must match exactly.
     */
    public boolean getiOSAdmobHomeFirstMstatus() {
        return iOSAdmobHomeFirstMstatus;
    }

    public void setiOSAdmobHomeFirstMstatus(boolean iOSAdmobHomeFirstMstatus) {
        this.iOSAdmobHomeFirstMstatus = iOSAdmobHomeFirstMstatus;
    }

    public String getiOSAdmobHomeFirstMType() {
        return iOSAdmobHomeFirstMType;
    }

    public void setiOSAdmobHomeFirstMType(String iOSAdmobHomeFirstMType) {
        this.iOSAdmobHomeFirstMType = iOSAdmobHomeFirstMType;
    }

    public String getiOSAdmobHomeFirstMAcode() {
        return iOSAdmobHomeFirstMAcode;
    }

    public void setiOSAdmobHomeFirstMAcode(String iOSAdmobHomeFirstMAcode) {
        this.iOSAdmobHomeFirstMAcode = iOSAdmobHomeFirstMAcode;
    }

    public String getiOSAdmobHomeFirstMDcode() {
        return iOSAdmobHomeFirstMDcode;
    }

    public void setiOSAdmobHomeFirstMDcode(String iOSAdmobHomeFirstMDcode) {
        this.iOSAdmobHomeFirstMDcode = iOSAdmobHomeFirstMDcode;
    }

    public boolean getiOSAdmobHomeCatfishBstatus() {
        return iOSAdmobHomeCatfishBstatus;
    }

    public void setiOSAdmobHomeCatfishBstatus(boolean iOSAdmobHomeCatfishBstatus) {
        this.iOSAdmobHomeCatfishBstatus = iOSAdmobHomeCatfishBstatus;
    }

    public String getiOSAdmobHomeCatfishBType() {
        return iOSAdmobHomeCatfishBType;
    }

    public void setiOSAdmobHomeCatfishBType(String iOSAdmobHomeCatfishBType) {
        this.iOSAdmobHomeCatfishBType = iOSAdmobHomeCatfishBType;
    }

    public String getiOSAdmobHomeCatfishBAcode() {
        return iOSAdmobHomeCatfishBAcode;
    }

    public void setiOSAdmobHomeCatfishBAcode(String iOSAdmobHomeCatfishBAcode) {
        this.iOSAdmobHomeCatfishBAcode = iOSAdmobHomeCatfishBAcode;
    }

    public String getiOSAdmobHomeCatfishBDcode() {
        return iOSAdmobHomeCatfishBDcode;
    }

    public void setiOSAdmobHomeCatfishBDcode(String iOSAdmobHomeCatfishBDcode) {
        this.iOSAdmobHomeCatfishBDcode = iOSAdmobHomeCatfishBDcode;
    }

    public boolean getiOSAdmobSingleMstatus() {
        return iOSAdmobSingleMstatus;
    }

    public void setiOSAdmobSingleMstatus(boolean iOSAdmobSingleMstatus) {
        this.iOSAdmobSingleMstatus = iOSAdmobSingleMstatus;
    }

    public String getiOSAdmobSingleMType() {
        return iOSAdmobSingleMType;
    }

    public void setiOSAdmobSingleMType(String iOSAdmobSingleMType) {
        this.iOSAdmobSingleMType = iOSAdmobSingleMType;
    }

    public String getiOSAdmobSingleMAcode() {
        return iOSAdmobSingleMAcode;
    }

    public void setiOSAdmobSingleMAcode(String iOSAdmobSingleMAcode) {
        this.iOSAdmobSingleMAcode = iOSAdmobSingleMAcode;
    }

    public String getiOSAdmobSingleMDcode() {
        return iOSAdmobSingleMDcode;
    }

    public void setiOSAdmobSingleMDcode(String iOSAdmobSingleMDcode) {
        this.iOSAdmobSingleMDcode = iOSAdmobSingleMDcode;
    }

    public boolean getiOSAdmobSingleCatfishBstatus() {
        return iOSAdmobSingleCatfishBstatus;
    }

    public void setiOSAdmobSingleCatfishBstatus(boolean iOSAdmobSingleCatfishBstatus) {
        this.iOSAdmobSingleCatfishBstatus = iOSAdmobSingleCatfishBstatus;
    }

    public String getiOSAdmobSingleCatfishBType() {
        return iOSAdmobSingleCatfishBType;
    }

    public void setiOSAdmobSingleCatfishBType(String iOSAdmobSingleCatfishBType) {
        this.iOSAdmobSingleCatfishBType = iOSAdmobSingleCatfishBType;
    }

    public String getiOSAdmobSingleCatfishBAcode() {
        return iOSAdmobSingleCatfishBAcode;
    }

    public void setiOSAdmobSingleCatfishBAcode(String iOSAdmobSingleCatfishBAcode) {
        this.iOSAdmobSingleCatfishBAcode = iOSAdmobSingleCatfishBAcode;
    }

    public String getiOSAdmobSingleCatfishBDcode() {
        return iOSAdmobSingleCatfishBDcode;
    }

    public void setiOSAdmobSingleCatfishBDcode(String iOSAdmobSingleCatfishBDcode) {
        this.iOSAdmobSingleCatfishBDcode = iOSAdmobSingleCatfishBDcode;
    }

    /**
     * This getter is named after the field, so the Adbom spelling of the JSON key carries through
     * to every caller.
     */
    public String getAndroidAdbomInt() {
        return androidAdbomInt;
    }

    public void setAndroidAdbomInt(String androidAdbomInt) {
        this.androidAdbomInt = androidAdbomInt;
    }

    public String getiOSAdmobInt() {
        return iOSAdmobInt;
    }

    public void setiOSAdmobInt(String iOSAdmobInt) {
        this.iOSAdmobInt = iOSAdmobInt;
    }


    /**
     * The Android PostPageM accessors are grouped here, apart from the other Android placement
     * accessors higher up, but they read the same fields the annotations map.
     */
    public boolean getAndroidAdmobPostPageMstatus() {
        return AndroidAdmobPostPageMstatus;
    }

    public void setAndroidAdmobPostPageMstatus(boolean androidAdmobPostPageMstatus) {
        AndroidAdmobPostPageMstatus = androidAdmobPostPageMstatus;
    }

    public String getAndroidAdmobPostPageMType() {
        return AndroidAdmobPostPageMType;
    }

    public void setAndroidAdmobPostPageMType(String androidAdmobPostPageMType) {
        AndroidAdmobPostPageMType = androidAdmobPostPageMType;
    }

    public String getAndroidAdmobPostPageMAcode() {
        return AndroidAdmobPostPageMAcode;
    }

    public void setAndroidAdmobPostPageMAcode(String androidAdmobPostPageMAcode) {
        AndroidAdmobPostPageMAcode = androidAdmobPostPageMAcode;
    }

    public String getAndroidAdmobPostPageMDcode() {
        return AndroidAdmobPostPageMDcode;
    }

    public void setAndroidAdmobPostPageMDcode(String androidAdmobPostPageMDcode) {
        AndroidAdmobPostPageMDcode = androidAdmobPostPageMDcode;
    }
    /**
     * The iOS PostPageM accessors follow the same pattern: plain reads and writes of the mapped
     * fields, with no check on the values.
     */
    public boolean getiOSAdmobPostPageMstatus() {
        return iOSAdmobPostPageMstatus;
    }

    public void setiOSAdmobPostPageMstatus(boolean iOSAdmobPostPageMstatus) {
        this.iOSAdmobPostPageMstatus = iOSAdmobPostPageMstatus;
    }

    public String getiOSAdmobPostPageMType() {
        return iOSAdmobPostPageMType;
    }

    public void setiOSAdmobPostPageMType(String iOSAdmobPostPageMType) {
        this.iOSAdmobPostPageMType = iOSAdmobPostPageMType;
    }

    public String getiOSAdmobPostPageMAcode() {
        return iOSAdmobPostPageMAcode;
    }

    public void setiOSAdmobPostPageMAcode(String iOSAdmobPostPageMAcode) {
        this.iOSAdmobPostPageMAcode = iOSAdmobPostPageMAcode;
    }

    public String getiOSAdmobPostPageMDcode() {
        return iOSAdmobPostPageMDcode;
    }

    public void setiOSAdmobPostPageMDcode(String iOSAdmobPostPageMDcode) {
        this.iOSAdmobPostPageMDcode = iOSAdmobPostPageMDcode;
    }

    /**
     * The getter returns false both when the JSON says false and when the key is absent, so
     * callers cannot tell those two cases apart from this value.
     */
    public boolean getAndroidWathsNews() {
        return AndroidWathsNews;
    }

    public void setAndroidWathsNews(boolean androidWathsNews) {
        AndroidWathsNews = androidWathsNews;
    }

    public String getAndroidWathsNewsTitle() {
        return AndroidWathsNewsTitle;
    }

    public void setAndroidWathsNewsTitle(String androidWathsNewsTitle) {
        AndroidWathsNewsTitle = androidWathsNewsTitle;
    }

    public String getAndroidWathsNewsPlaylist() {
        return AndroidWathsNewsPlaylist;
    }

    public void setAndroidWathsNewsPlaylist(String androidWathsNewsPlaylist) {
        AndroidWathsNewsPlaylist = androidWathsNewsPlaylist;
    }
}
