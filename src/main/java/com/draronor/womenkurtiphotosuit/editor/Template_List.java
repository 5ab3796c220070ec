/*
 * Screen that lists template backgrounds in a grid. onCreate inflates the template_list layout and
 * gives templateImages to ImageGridAdapter with false and 0 as its other arguments. Item clicks go
 * to TemplateItemClickListener and the back button to TemplateBackListener. templateImages and
 * templateTexts both hold 15 entries, and only templateImages is passed to the adapter here.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class Template_List extends Activity {

    ImageGridAdapter adapter;
    ImageView backButton;

    GridView gridView;

    TextView titleView;
    /**
     * The 15 drawable ids, in the order the grid shows them.
     */
    int[] templateImages = {
        R.drawable.sc1,
        R.drawable.sc2,
        R.drawable.sc3,
        R.drawable.sc4,
        R.drawable.sc5,
        R.drawable.sc6,
        R.drawable.sc7,
        R.drawable.sc8,
        R.drawable.sc9,
        R.drawable.sc10,
        R.drawable.sc11,
        R.drawable.sc12,
        R.drawable.sc13,
        R.drawable.sc14,
        R.drawable.sc15,
    };
    /**
     * Most captions use HTML font tags with color attributes and <br> line breaks, while the third
     * uses \n instead, which HTML rendering treats as whitespace.
     */
    String[] templateTexts = {
        "<font color=#cf0f5b>Forever</font><br><font color=#6a23a7>Beauty</font>",
        "<font color=#812a99>Love is</font><br><font color=#4b458f>every where</font><br><font color=#75a619>it is always</font>",
        "I just \n want to be \n yours..!",
        "<font color=#eb006b>i love you<br><br>Alwyas</font><font color=#7c1ba5>From<br><br>my heart</font>",
        "<font color=#bd2877><br>Hello</font>",
        "<font color=#ffffff>Love</font>",
        "<font color=#ffffff>Aria</font>",
        "<font color=#225561>NOVA</font>",
        "<font color=#66004a>Milo</font>",
        "<font color=#ffffff>Felix</font>",
        "<font color=#ed5557>texon</font>",
        "<font color=#f0c97d>ABSTART</font>",
        "<font color=#fcf78b><br>Spagheti</font>",
        "<font color=#c73a4d>OSCAR</font>",
        "<font color=#dd00ff>Leo</font>",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_list);

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        gridView = findViewById(R.id.template_list);
        // false and 0 take the place of Sticker_List's true and screen width, and their effect
        // lies in ImageGridAdapter.
        adapter = new ImageGridAdapter(getApplicationContext(), templateImages, false, 0);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new TemplateItemClickListener(this));
        backButton.setOnClickListener(new TemplateBackListener(this));
    }

    @Override
    public void onPause() {
        // onPause and onResume only call through to Activity and add no behavior.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
