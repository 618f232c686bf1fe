/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: a face-liveness device
 * service. The stand-in LivenessActivity checks no keys and calls no server, so there is nothing
 * to set up.
 */
package ai.advance.liveness.lib;

import android.app.Application;

public class GuardianLivenessDetectionSDK {

    private GuardianLivenessDetectionSDK() {
    }

    public static void init(Application application, String accessKey, String secretKey,
                            Market market) {
    }
}
