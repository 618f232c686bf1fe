/*
 * Stand-in for the advance.ai liveness SDK, which no registry serves here: a liveness check's
 * server reply, which adds the score to the common reply fields.
 */
package ai.advance.liveness.lib.http.entity;

import ai.advance.common.entity.BaseResultEntity;

public class ResultEntity extends BaseResultEntity {

    public double livenessScore;
}
