/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.draronor.womenkurtiphotosuit.editor;

class Placeholder {
}
