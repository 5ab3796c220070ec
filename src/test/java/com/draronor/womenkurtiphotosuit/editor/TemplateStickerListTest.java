/*
 * Tests Template_List and Sticker_List, two picker screens that both use the template_list grid
 * and finish with a result when a cell is tapped. The template picker returns the tapped text and
 * a one-based position; the sticker picker returns a drawable id; back closes the picker.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateStickerListTest {

    @Test
    public void templateTapReturnsItsTextAndOneBasedPosition() {
        Template_List list = Robolectric.buildActivity(Template_List.class).setup().get();
        GridView grid = list.findViewById(R.id.template_list);
        // The template grid holds 15 items.
        assertEquals(15, grid.getAdapter().getCount());
        // Tapping index 2 must return templateTexts[2] along with pos 3, one more than the grid
        // index.
        grid.performItemClick(null, 2, 2);
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(list.templateTexts[2], result.getStringExtra("text"));
        assertEquals(3, result.getIntExtra("pos", 0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void stickerTapReturnsItsDrawableAndBackCloses() {
        Sticker_List list = Robolectric.buildActivity(Sticker_List.class).setup().get();
        ((GridView) list.findViewById(R.id.template_list)).performItemClick(null, 1, 1);
        // The id, not the decoded pixels: a big bitmap would pass the Binder transaction limit.
        assertEquals(list.stickerIds[1], shadowOf(list).getResultIntent().getIntExtra("sticker", 0));
        assertTrue(list.isFinishing());

        // A fresh activity is needed because the first one has already finished after returning
        // its result.
        Sticker_List other = Robolectric.buildActivity(Sticker_List.class).setup().get();
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }
}
