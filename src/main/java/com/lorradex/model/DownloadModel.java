/*
 * A TargetModel subtype, so that download listeners receive a type of their own.
 */
package com.lorradex.model;

public class DownloadModel extends TargetModel {

    public DownloadModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
