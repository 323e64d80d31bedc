/*
 * A TargetModel subtype, so that request listeners receive a type of their own.
 */
package com.lorradex.model;

public class RequestModel extends TargetModel {

    public RequestModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
