/*
 * Device facts for PlatformHelper.getPhoneInfo. The platform id is the channel SDK's channel type,
 * the same number that login puts after the uid.
 */
package org.cocos2dx.javascript;

import com.wangchongxiaomi.Extend;

public class PhoneInfoUtil {

    public static int getPlatformId() {
        return Extend.getInstance().getChannelType();
    }
}
