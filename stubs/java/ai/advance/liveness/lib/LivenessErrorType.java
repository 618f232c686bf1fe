/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: why a liveness check
 * failed, as LivenessBitmapCache records it.
 */
package ai.advance.liveness.lib;

public enum LivenessErrorType {
    ACTION_TIMEOUT,
    WEAK_LIGHT,
    STRONG_LIGHT,
    MUCH_MOTION,
    FACE_MISSING,
    MULTIPLE_FACE,
    UNDEFINED
}
