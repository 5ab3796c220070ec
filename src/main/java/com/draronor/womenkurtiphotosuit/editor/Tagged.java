/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.draronor.womenkurtiphotosuit.editor;

public interface Tagged {
}
