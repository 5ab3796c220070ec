/*
 * Grid item handler that returns the chosen template to the caller as an OK result, with the text
 * at that position under "text", and then finishes Template_List.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    final Template_List templateList;

    TemplateItemClickListener(Template_List templateList) {
        this.templateList = templateList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(templateList.getApplicationContext(), Create_Image.class);
        intent.putExtra("text", templateList.templateTexts[position]);
        // pos is one-based: tapping the first item, position 0, sends 1.
        intent.putExtra("pos", position + 1);
        templateList.setResult(Activity.RESULT_OK, intent);
        templateList.finish();
    }
}
