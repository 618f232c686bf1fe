/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: only the detector's
 * action and failure types, which LivenessBitmapCache maps to its own.
 */
package ai.advance.liveness.lib;

public class Detector {

    public enum DetectionType {
        MOUTH,
        BLINK,
        POS_YAW
    }

    public enum DetectionFailedType {
        TIMEOUT,
        WEAKLIGHT,
        STRONGLIGHT,
        MUCHMOTION,
        FACEMISSING,
        MULTIPLEFACE
    }
}
