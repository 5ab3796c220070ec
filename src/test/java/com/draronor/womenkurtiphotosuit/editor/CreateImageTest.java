/*
 * Drives the Create_Image editor under Robolectric. Each test builds a fresh editor, clicks its
 * tool buttons, feeds it fake activity results and touch events, and then checks its views. Many
 * of the checked views and values are static fields of Create_Image, such as the panels, the lists
 * and activeText, so the tests read them after setUp has built the new editor. The helpers turn
 * clicks, dialog presses and touches into platform calls. Where the editor posts its work, the
 * helpers idle the main looper so that work runs before the assertions.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draronor.womenkurtiphotosuit.colorpicker.ColorPickerView;
import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;
import com.draronor.womenkurtiphotosuit.vq1.element.EditableElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateImageTest {
    private Create_Image editor;

    @Before
    public void setUp() {
        // setup() takes the activity through its launch lifecycle, so its views exist and are
        // attached before any click.
        editor = Robolectric.buildActivity(Create_Image.class).setup().get();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Lays out a list panel and clicks its first row. */
    private static void clickFirstRow(RecyclerView list) {
        // A RecyclerView creates rows only when it is measured and laid out. A fixed 800 by 200
        // size gives it room for child 0, which is then clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 200);
        list.getChildAt(0).performClick();
    }

    /** Presses a button of the last alert dialog; its click arrives through the main looper. */
    private static void press(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        // Without idling, the dialog's listener would not yet have run when the test checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger's touch through the editor's window, at a point of the view. */
    private void finger(View view, int action, int x, int y, long time) {
        // The view's offset in the window is added to the view-relative point. The touch then
        // enters at the decor view, as a real finger's would, so parents that intercept touches
        // see it too. Example: a view at (0, 120) touched at (50, 50) gets an event at (50, 170).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        editor.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, time, action, at[0] + x, at[1] + y, 0));
    }

    private void tap(View view, int x, int y, long time) {
        finger(view, MotionEvent.ACTION_DOWN, x, y, time);
        // The up follows 10 ms after the down, so this is a short tap. Two taps 100 ms apart make
        // the double tap used in the sticker test.
        finger(view, MotionEvent.ACTION_UP, x, y, time + 10);
    }

    /** A tap on the picture below the stickers. */
    private void tapPicture() {
        // Ten pixels in from the canvas's left and bottom edges.
        tap(editor.canvasFrame, 10, editor.canvasFrame.getHeight() - 10, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a text sticker through the text dialog. */
    private TextStickerView addText(String text) {
        click(R.id.text);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.textField)).append(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.textOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker the dialog just added is read from the editor's static activeText.
        return Create_Image.activeText;
    }

    private <T extends View> List<T> canvasChildren(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only direct children of the canvas are searched, not nested views.
        for (int i = 0; i < editor.canvasFrame.getChildCount(); i++) {
            if (type.isInstance(editor.canvasFrame.getChildAt(i))) {
                found.add(type.cast(editor.canvasFrame.getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Depth-first search that returns the first view of the given type. The instanceof test in the
     * loop condition ends the search at leaf views.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pickedPhotoIsCroppedAndShown() {
        click(R.id.photo);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // Picking a photo starts a GET_CONTENT request, whose result then starts the crop screen.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/1");
        // -1 is RESULT_OK. The picked image's uri is passed on as the crop screen's data.
        shadowOf(editor).receiveResult(pick, -1, new Intent().setData(uri));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(Custom_CropImage.class.getName(), crop.getComponent().getClassName());
        assertEquals(uri, crop.getData());

        // The cropped picture is set in the static field before the crop result arrives with null
        // data, because the editor is expected to read it from that field.
        Custom_CropImage.croppedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(crop, -1, null);
        assertEquals(Custom_CropImage.croppedBitmap, ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap());
        // The editor's image width follows the 30 px wide crop.
        assertEquals(30, editor.imageWidth);
    }

    @Test
    public void backgroundAndGradientListsChangeThePicture() {
        click(R.id.background);
        assertEquals(View.VISIBLE, Create_Image.backgroundLayout.getVisibility());
        clickFirstRow(Create_Image.backgroundRecycler);
        Object background = editor.backgroundImageView.getDrawable();
        assertNotNull(background);

        click(R.id.gradientList);
        // Opening the gradient list hides the background list in the same panel.
        assertEquals(View.GONE, Create_Image.backgroundRecycler.getVisibility());
        clickFirstRow(Create_Image.gradientRecycler);
        // A gradient replaces the background drawable chosen before.
        assertNotSame(background, editor.backgroundImageView.getDrawable());
        click(R.id.backgroundClose);
        assertEquals(View.GONE, Create_Image.backgroundLayout.getVisibility());
    }

    @Test
    public void colourDialogOkColoursTheBackground() {
        click(R.id.background);
        click(R.id.backgroundColor);
        // The colour picker is found inside the dialog's view tree and set to red before OK is
        // pressed.
        find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class).setColor(Color.RED);
        press(DialogInterface.BUTTON_POSITIVE);
        // A colour replaces the picture: the image drawable is cleared and the colour becomes the
        // view's background.
        assertNull(editor.backgroundImageView.getDrawable());
        assertEquals(Color.RED, ((ColorDrawable) editor.backgroundImageView.getBackground()).getColor());
        assertEquals(View.GONE, Create_Image.backgroundLayout.getVisibility());
    }

    @Test
    public void textDialogAddsStickerWithTypedTextAndNoneForEmptyText() {
        click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View keyboard = dialog.findViewById(R.id.mainHindiKeyboardLayout);
        dialog.findViewById(R.id.keyboardButton).performClick();
        // The keyboard button shows the Hindi keyboard layout.
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        dialog.findViewById(R.id.tab2Button).performClick();
        // Selecting tab 2 hides tab 1.
        assertEquals(View.GONE, dialog.findViewById(R.id.hindiKeyboardTab1).getVisibility());
        ((ViewGroup) dialog.findViewById(R.id.hindiKeyboardTab2)).getChildAt(0).performClick();
        ((EditText) dialog.findViewById(R.id.textField)).append("ब");
        // The first key of tab 2 and the appended letter together make the asserted text, so the
        // key's letter goes into the field ahead of the appended one.
        assertEquals("अब", ((TextView) dialog.findViewById(R.id.hintTextView)).getText().toString());
        dialog.findViewById(R.id.textOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("अब", canvasChildren(TextStickerView.class).get(0).getText());
        // A new text sticker is white until another colour is chosen.
        assertEquals(Color.WHITE, Create_Image.activeText.textView.getCurrentTextColor());

        click(R.id.text);
        ShadowDialog.getLatestDialog().findViewById(R.id.textOk).performClick();
        // Pressing OK with empty text adds no second sticker.
        assertEquals(1, canvasChildren(TextStickerView.class).size());
    }

    @Test
    public void tapOnThePictureEndsTheTextEdit_thenTheStickerDragsAndADoubleTapEditsIt() {
        TextStickerView sticker = addText("Hi");
        // A new text sticker starts in text edit mode, and the tap on the picture ends that mode
        // so the sticker can then be dragged.
        tapPicture();
        for (int drag = 1; drag <= 2; drag++) {
            finger(sticker.textView, MotionEvent.ACTION_DOWN, 50, 50, 0);
            finger(sticker.textView, MotionEvent.ACTION_MOVE, 90, 50, 10);
            finger(sticker.textView, MotionEvent.ACTION_UP, 90, 50, 20);
            shadowOf(Looper.getMainLooper()).idle();
            // Each drag moves 90 - 50 = 40 px to the right, so leftMargin is 40 after the first
            // drag and 80 after the second. Each drag adds to the margin instead of setting it.
            assertEquals(40 * drag, ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).leftMargin);
        }
        tap(sticker.textView, 50, 50, 0);
        tap(sticker.textView, 50, 50, 100);
        // The double tap opens the text edit, which hides the initial controls. The next tap on
        // the picture brings them back.
        assertEquals(View.GONE, Create_Image.initControls.getVisibility());
        tapPicture();
        assertEquals(View.VISIBLE, Create_Image.initControls.getVisibility());
    }

    @Test
    public void zoomHandleOfATurnedStickerResizesAlongItsOwnAxes() {
        TextStickerView sticker = addText("Hi");
        sticker.setRotation(90);
        int width = sticker.getWidth(), height = sticker.getHeight();
        // Turned a quarter clockwise, the sticker's height axis points left on the screen.
        View zoom = sticker.findViewById(R.id.zoom);
        // The touches go straight to the zoom handle in its own coordinates, not through the
        // window.
        touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
        touch(zoom, MotionEvent.ACTION_MOVE, 150, 100);
        assertEquals(width, sticker.getLayoutParams().width);
        // The 50 px move to the right on screen runs against the turned height axis, so only the
        // height changes, and it drops by 100. The width stays as it was.
        assertEquals(height - 100, sticker.getLayoutParams().height);
    }

    @Test
    public void textColourFontAndTextureGoToTheText() {
        click(R.id.textures);
        clickFirstRow(Create_Image.textureRecycler);
        TextStickerView text = Create_Image.activeText;
        // Choosing a texture stores its bitmap in SharedState and puts a shader on the active
        // text's paint.
        assertNotNull(SharedState.bitmap);
        assertNotNull(text.getPaint().getShader());

        click(R.id.fonts);
        // Opening the fonts list hides the textures list.
        assertEquals(View.GONE, Create_Image.textureRecycler.getVisibility());
        clickFirstRow(Create_Image.fontRecycler);
        assertNotNull(text.textView.getTypeface());

        click(R.id.textColor);
        find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class).setColor(Color.BLUE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, text.textView.getCurrentTextColor());
        // The texture, the font and the colour all go to one sticker, because only one sticker
        // exists after all three.
        assertEquals(1, canvasChildren(TextStickerView.class).size());
    }

    @Test
    public void templateResultShowsItsPictureAndText() {
        click(R.id.templates);
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(Template_List.class.getName(), open.getComponent().getClassName());
        // -1 is RESULT_OK. The template result carries HTML text and a position.
        shadowOf(editor).receiveResult(open, -1, new Intent().putExtra("text", "<font color=#ffffff>Love</font>").putExtra("pos", 6));
        assertEquals(R.drawable.sc6, shadowOf(editor.backgroundImageView.getDrawable()).getCreatedFromResId());
        // Position 6 shows the drawable sc6, and the sticker holds the text without its markup.
        assertEquals("Love", canvasChildren(TextStickerView.class).get(0).getText());
    }

    @Test
    public void stickerResultAddsAnElementThatCanBeRemoved() {
        click(R.id.stickers);
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(Sticker_List.class.getName(), open.getComponent().getClassName());
        shadowOf(editor).receiveResult(open, -1, new Intent().putExtra("sticker", R.drawable.bird));
        EditableElement element = canvasChildren(EditableElement.class).get(0);
        assertTrue(element.isInEdit());
        // A new sticker element starts in edit mode and becomes the editor's current element.
        assertEquals(element, Create_Image.currentElement);

        // Laid out at 200 by 200, a down at (68, 68) removes the element from both the canvas and
        // the editor's elementViews list.
        element.layout(0, 0, 200, 200);
        touch(element, MotionEvent.ACTION_DOWN, 68, 68);
        assertTrue(canvasChildren(EditableElement.class).isEmpty());
        assertTrue(editor.elementViews.isEmpty());
    }

    @Test
    public void paintBrushPaintsInThePickedColourAndUndoes() {
        editor.brushButton.performClick();
        assertEquals(View.VISIBLE, Create_Image.brushLayout.getVisibility());
        click(R.id.paintColor);
        editor.colorPicker.setColor(Color.GREEN);
        // OK in the colour dialog makes the picked colour the brush's default colour.
        ShadowDialog.getLatestDialog().findViewById(R.id.colorOk).performClick();
        assertEquals(Color.GREEN, editor.defaultColor);

        touch(editor.paintView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.paintView, MotionEvent.ACTION_MOVE, 50, 50);
        touch(editor.paintView, MotionEvent.ACTION_UP, 50, 50);
        // The path drawn by the down, move and up touches carries the picked green.
        assertEquals(Color.GREEN, DrawingViewTest.drawnPaths(editor.paintView).get(0).getColor());
        click(R.id.paintUndo);
        assertTrue(DrawingViewTest.drawnPaths(editor.paintView).isEmpty());
        click(R.id.paintClose);
        // Closing the brush panel brings the tool layout back.
        assertEquals(View.VISIBLE, Create_Image.toolLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        finger(editor.paintView, MotionEvent.ACTION_DOWN, 10, 10, 0);
        finger(editor.paintView, MotionEvent.ACTION_MOVE, 50, 50, 10);
        finger(editor.paintView, MotionEvent.ACTION_UP, 50, 50, 20);
        // Once the brush is closed, a finger stroke through the window draws no path.
        assertTrue(DrawingViewTest.drawnPaths(editor.paintView).isEmpty());
    }

    @Test
    public void magicBrushTakesThePickedPatternAndCloses() {
        editor.brushBitmapButton.performClick();
        assertEquals(View.VISIBLE, Create_Image.sprayLayout.getVisibility());
        GridView grid = editor.findViewById(R.id.patternGrid);
        // Clicking item 1 picks the second pattern. Its name is stored as the first entry of
        // imagePaths and its bitmap becomes the template.
        grid.performItemClick(null, 1, 1);
        assertNotNull(Create_Image.templateBitmap);
        assertEquals(editor.listNames[1], Create_Image.imagePaths.get(0));
        assertTrue(editor.magicBrushView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        click(R.id.magicClose);
        assertEquals(View.GONE, Create_Image.sprayLayout.getVisibility());
        // The magic brush view takes touches only while its panel is open.
        assertFalse(editor.magicBrushView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }

    @Test
    public void saveWritesTheFileThenOpensShareMain() {
        // The canvas is given a 60 by 40 size so the saved image has pixels to write.
        editor.canvasFrame.layout(0, 0, 60, 40);
        click(R.id.save);
        File saved = new File(editor.savedFilePath);
        assertTrue(saved.length() > 0);
        // The file is written to a folder named after the app.
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());

        // The Share_main screen is started after the main looper is idled. It gets the saved path
        // in the data11 extra, and the editor finishes.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_main.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getPath(), share.getStringExtra("data11"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksFirst() {
        editor.onBackPressed();
        // Back first asks for confirmation: the negative button keeps the editor open and the
        // positive one finishes it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}
