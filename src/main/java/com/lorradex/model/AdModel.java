/*
 * A TargetModel subtype, so that ad listeners receive a type of their own.
 */
package com.lorradex.model;

public class AdModel extends TargetModel {

    public AdModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
