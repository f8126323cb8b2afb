/*
 * Request for the common config without a configType, sent with a JSON body type. The oaid comes
 * from the "local_oaid" cache when the path is built, and defaults to "" if it is missing.
 */
package com.velnotro.huanji.http.jieko;

import androidx.annotation.NonNull;

import com.velnotro.huanji.utils.CommonDataCacheUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class SwitchJieKo implements IRequestApi, IRequestType {

    @NonNull
    @Override
    public String getApi() {
        return "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=9&oaid=" + CommonDataCacheUtils.getString("local_oaid","");
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
