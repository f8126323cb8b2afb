/*
 * Request for review/reviewRecord.do, sent as a form. Its fields give a fixed identifier and
 * version, and the oaid is set by the caller. An oaid left unset stays null.
 */
package com.velnotro.huanji.http.jieko;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReviewRecordApi implements IRequestApi, IRequestType {
    private String vestId = "YOUR_VEST_ID";
    private String version = "9";
    private String oaid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @NonNull
    @Override
    public String getApi() {
        return "review/reviewRecord.do";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
