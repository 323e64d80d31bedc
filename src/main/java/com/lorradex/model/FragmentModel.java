/*
 * A TargetModel subtype, so that fragment listeners receive a type of their own.
 */
package com.lorradex.model;

public class FragmentModel extends TargetModel {

    public FragmentModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
