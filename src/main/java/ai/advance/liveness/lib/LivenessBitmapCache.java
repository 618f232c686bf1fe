/*
 * Holds the most recent liveness outcome in static fields shared across the process. Detection
 * code records failure types, action types, error codes and the server result through
 * package-private setters. The app reads the image, ids, success, error and pricing flags through
 * public getters. Values persist until they are overwritten or clearCache resets them all.
 */
package ai.advance.liveness.lib;

import ai.advance.common.entity.BaseResultEntity;
import ai.advance.liveness.lib.http.entity.ResultEntity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

@Deprecated
public class LivenessBitmapCache {
    /**
     * Null means no result yet; isSuccess, getErrorMsg, getTransactionId and isPay all read from
     * it.
     */
    private static BaseResultEntity resultEntity;
    private static String livenessBase64Str;
    private static String livenessId;
    /**
     * Takes priority over the result entity's own code in getErrorCode.
     */
    private static String errorCode;
    private static LivenessActionType detectionType;

    /**
     * Failure types not listed here leave any earlier errorCode in place; null is ignored.
     */
    static void recordDetectionFailure(Detector.DetectionFailedType type) {
        if (type == null) {
            return;
        }
        LivenessErrorType failureType = null;
        switch (type) {
            case TIMEOUT:
                failureType = LivenessErrorType.ACTION_TIMEOUT;
                break;
            case WEAKLIGHT:
                failureType = LivenessErrorType.WEAK_LIGHT;
                break;
            case STRONGLIGHT:
                failureType = LivenessErrorType.STRONG_LIGHT;
                break;
            case MUCHMOTION:
                failureType = LivenessErrorType.MUCH_MOTION;
                break;
            case FACEMISSING:
                failureType = LivenessErrorType.FACE_MISSING;
                break;
            case MULTIPLEFACE:
                failureType = LivenessErrorType.MULTIPLE_FACE;
                break;
        }
        if (failureType != null) {
            setFailureType(failureType);
        }
    }

    /**
     * Only MOUTH, BLINK and POS_YAW are recorded; any other type keeps the previous detectionType.
     */
    static void recordDetectionType(Detector.DetectionType type) {
        if (type == null) {
            return;
        }
        LivenessActionType actionType = null;
        switch (type) {
            case MOUTH:
                actionType = LivenessActionType.MOUTH;
                break;
            case BLINK:
                actionType = LivenessActionType.BLINK;
                break;
            case POS_YAW:
                actionType = LivenessActionType.POS_YAW;
                break;
        }
        if (actionType != null) {
            setDetectionType(actionType);
        }
    }

    static void setFailureType(LivenessErrorType failureType) {
        // Stores the enum constant's name, e.g. WEAK_LIGHT becomes "WEAK_LIGHT"; a null argument
        // throws NullPointerException.
        errorCode = failureType.name();
    }

    static void setDetectionType(LivenessActionType type) {
        detectionType = type;
    }

    static void setErrorCode(String code) {
        errorCode = code;
    }

    /**
     * errorCode is not reset here; it only surfaces through getErrorCode if the new result is not
     * a success.
     */
    static void setLivenessResult(String livenessBase64Str, String livenessId,
                                  BaseResultEntity resultEntity) {
        LivenessBitmapCache.livenessId = livenessId;
        LivenessBitmapCache.livenessBase64Str = livenessBase64Str;
        LivenessBitmapCache.resultEntity = resultEntity;
    }

    public static void clearCache() {
        errorCode = null;
        detectionType = null;
        livenessBase64Str = null;
        livenessId = null;
        resultEntity = null;
    }

    /**
     * Order of precedence: success gives null, then a recorded errorCode, then a non-empty server
     * code, and finally UNDEFINED. For example, recordDetectionFailure(TIMEOUT) with no result set
     * gives "ACTION_TIMEOUT".
     */
    public static String getErrorCode() {
        if (isSuccess()) {
            return null;
        }
        if (errorCode != null) {
            return errorCode;
        } else if (resultEntity != null && !TextUtils.isEmpty(resultEntity.code)) {
            return resultEntity.code;
        } else {
            return LivenessErrorType.UNDEFINED.toString();
        }
    }

    public static String getErrorMsg() {
        if (resultEntity == null) {
            return null;
        }
        return resultEntity.message;
    }

    public static String getLivenessBase64Str() {
        return livenessBase64Str;
    }

    public static Bitmap getLivenessBitmap() {
        if (livenessBase64Str != null) {
            // Expects unwrapped Base64; malformed input makes Base64.decode throw
            // IllegalArgumentException, and bytes that are not an image make decodeByteArray
            // return null.
            final byte[] decode = Base64.decode(livenessBase64Str, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return null;
    }

    public static String getLivenessId() {
        return livenessId;
    }

    @Deprecated
    public static double getLivenessScore() {
        if (resultEntity == null) {
            return 0;
        }
        // Only the ResultEntity subtype carries a score; any other entity gives 0, the same as a
        // real score of 0.
        if (resultEntity instanceof ResultEntity) {
            return ((ResultEntity) resultEntity).livenessScore;
        }
        return 0;
    }

    public static String getTransactionId() {
        if (resultEntity == null) {
            return null;
        }
        return resultEntity.transactionId;
    }

    public static boolean isPay() {
        if (resultEntity == null) {
            return false;
        }
        // True only for an exact, case-sensitive "PAY" value.
        return "PAY".equals(resultEntity.pricingStrategy);
    }

    public static boolean isSuccess() {
        if (resultEntity == null) {
            return false;
        }
        return resultEntity.success;
    }

    public static void setErrorMsg(String message) {
        // Creating an entity here means a later getErrorCode, when no errorCode is recorded, falls
        // through to this entity's code.
        if (resultEntity == null) {
            resultEntity = new BaseResultEntity();
        }
        // A successful result's message is never overwritten.
        if (!resultEntity.success) {
            resultEntity.message = message;
        }
    }
}
