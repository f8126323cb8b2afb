/*
 * Request for the event upload endpoint, sent as a form. Fixed fields give the default
 * identifiers, and setters fill in the oaid, ad eCPM, ad type and priority before sending.
 * EasyHttp sends the object's fields as the request parameters.
 */
package com.velnotro.huanji.http.jieko;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class AdReportApi implements IRequestApi, IRequestType {
    private String vestId = "YOUR_VEST_ID";
    private String productId = "YOUR_VEST_ID";
    private String version = "9";
    private String oaid;
    private String channel = "vivo";
    private String osType = "android";
    private String eventType = "1";
    private String pkgName = "com.velnotro.example";
    /**
     * Unset strings stay null and the unset ints adType and priorityType stay 0.
     */
    private String adEcpm;
    private int priorityType;

    private int adType;

    public void setAdEcpm(String adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "event/data/upload.do";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
