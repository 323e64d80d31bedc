/*
 * An empty type with no state; getWidgetInfo in the view bridge returns it.
 */
package com.lorradex.widget;

public class WidgetInfo {
}
