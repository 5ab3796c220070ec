/*
 * Click handler that calls Template_List's onBackPressed, running whatever back handling that
 * activity defines.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class TemplateBackListener implements View.OnClickListener {
    final Template_List templateList;

    TemplateBackListener(Template_List templateList) {
        this.templateList = templateList;
    }

    @Override
    public void onClick(View view) {
        templateList.onBackPressed();
    }
}
