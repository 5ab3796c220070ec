/*
 * Edit callbacks for one element on a Create_Image canvas: removal drops it from elementViews and
 * canvasFrame, moveToEnd reorders elementViews only, and selection swaps the static in-edit
 * element.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.vq1.element.EditableElement;

class ImageSelectionListener implements EditableElement.EditListener {

    final Create_Image createImage;
    final EditableElement image;

    ImageSelectionListener(Create_Image createImage, EditableElement editableElement) {
        this.createImage = createImage;
        this.image = editableElement;
    }

    @Override
    public void removeImage() {
        // Acts on the element given at construction, not on an argument, so each element needs its
        // own listener.
        createImage.elementViews.remove(image);
        createImage.canvasFrame.removeView(image);
    }

    @Override
    public void moveToEnd(EditableElement im) {
        // Example: for [a,b,c], im = a gives [b,c,a] and im = c returns at once; an im missing
        // from a non-empty list gives index -1, which remove rejects.
        int index = createImage.elementViews.indexOf(im);
        if(index == createImage.elementViews.size()-1)
            return;
        EditableElement removed = createImage.elementViews.remove(index);
        createImage.elementViews.add(createImage.elementViews.size(), removed);
    }


    @Override
    public void selectImage(EditableElement im) {
        if (createImage.previousElement != null)
            createImage.previousElement.setInEdit(false);
        // currentElement must be non-null; selecting the element already current turns editing off
        // and then back on.
        Create_Image.currentElement.setInEdit(false);
        Create_Image.currentElement = im;
        Create_Image.currentElement.setInEdit(true);
    }
}
