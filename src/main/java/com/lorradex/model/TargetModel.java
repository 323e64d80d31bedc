/*
 * An immutable pair of target id and target type, stored without checks, so either may be null;
 * dispatchers expose it through getContext.
 */
package com.lorradex.model;

/**
 * The target that a dispatcher reports on, kept as it was passed.
 */
public class TargetModel {

    private final String targetId;

    private final String targetType;

    public TargetModel(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }
}
