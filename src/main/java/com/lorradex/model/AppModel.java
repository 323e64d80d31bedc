/*
 * A TargetModel subtype, so that app listeners receive a type of their own.
 */
package com.lorradex.model;

public class AppModel extends TargetModel {

    public AppModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
