/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: the action the user was
 * asked to do, as LivenessBitmapCache records it.
 */
package ai.advance.liveness.lib;

public enum LivenessActionType {
    MOUTH,
    BLINK,
    POS_YAW
}
