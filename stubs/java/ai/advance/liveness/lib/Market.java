/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: the market the SDK is
 * set up for.
 */
package ai.advance.liveness.lib;

public enum Market {
    India
}
