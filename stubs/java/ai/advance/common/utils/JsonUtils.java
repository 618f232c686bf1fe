/*
 * Stand-in for the advance.ai SDK's common code, which no registry serves here: the JSON reading
 * and writing JHttp uses, done with Gson. A reply counts as a success when its code is "SUCCESS".
 */
package ai.advance.common.utils;

import ai.advance.common.entity.BaseResultEntity;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T parseResponse(String response, Class<T> clazz) {
        T result = GSON.fromJson(response, clazz);
        if (result instanceof BaseResultEntity) {
            BaseResultEntity entity = (BaseResultEntity) result;
            entity.success = entity.success || "SUCCESS".equals(entity.code);
        }
        return result;
    }

    public static String toJson(Map<String, Object> params) {
        return GSON.toJson(params);
    }
}
