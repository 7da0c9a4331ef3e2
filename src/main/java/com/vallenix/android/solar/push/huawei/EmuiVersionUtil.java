/*
 * Reads the EMUI API level system property through reflection and returns it as an int, or 0 when
 * the lookup or the parse fails.
 */
package com.vallenix.android.solar.push.huawei;

import com.vallenix.android.solar.log.L;

import java.lang.reflect.Method;

public class EmuiVersionUtil {

    public static int getEmuiVersion() {
        final String EMUI_API_LEVEL_KEY = "ro.build.hw_emui_api_level";

        int emuiVersion = 0;

        try {

            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            Method method = systemPropertyClazz.getDeclaredMethod("get", String.class);
            String apiLevel = (String) method.invoke(systemPropertyClazz, EMUI_API_LEVEL_KEY);
            // A missing or non-numeric property value makes parseInt throw, so the catch runs and
            // 0 is kept.
            emuiVersion = Integer.parseInt(apiLevel);
        } catch (Exception e) {
            L.d("HuaweiPushTarget", "Check Huawei version fail", e);
        }

        return emuiVersion;
    }
}
