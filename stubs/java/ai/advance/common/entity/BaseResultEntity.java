/*
 * Stand-in for the advance.ai SDK's common code, which no registry serves here: the fields of a
 * server reply that JHttp and LivenessBitmapCache read. exception is set locally, never parsed.
 */
package ai.advance.common.entity;

public class BaseResultEntity {

    public boolean success;
    public String code;
    public String message;
    public String transactionId;
    public String pricingStrategy;
    public transient Exception exception;
}
