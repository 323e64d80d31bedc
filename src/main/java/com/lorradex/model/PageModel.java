/*
 * A TargetModel subtype, so that page listeners receive a type of their own.
 */
package com.lorradex.model;

public class PageModel extends TargetModel {

    public PageModel(String targetId, String targetType) {
        super(targetId, targetType);
    }
}
