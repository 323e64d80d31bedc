/*
 * A TargetModel subtype, so that video player listeners receive a type of their own.
 */
package com.lorradex.model;

public class VideoPlayerModel extends TargetModel {

    public VideoPlayerModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
