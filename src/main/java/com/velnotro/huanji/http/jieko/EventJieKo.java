/*
 * Builds an event report for the same upload endpoint as AdReportApi, without the ad fields. It is
 * sent as form fields, and callers set the oaid and priority before sending.
 */
package com.velnotro.huanji.http.jieko;

import androidx.annotation.NonNull;

import com.velnotro.huanji.MyApp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class EventJieKo implements IRequestApi, IRequestType {
    private String vestId = "YOUR_EVENT_VEST_ID";
    private String version = "9";
    private String osType = "android";

    /**
     * Read from MyApp when the object is built, so the application instance must already exist at
     * that point.
     */
    private String pkgName = MyApp.getInstance().getPackageName();
    private String oaid;
    private String eventType = "1";
    private String channel = "vivo";
    private int priorityType;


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
