package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draronor.womenkurtiphotosuit.adapter.BackgroundAdapter;
import com.draronor.womenkurtiphotosuit.adapter.FontAdapter;
import com.draronor.womenkurtiphotosuit.adapter.GradientAdapter;
import com.draronor.womenkurtiphotosuit.adapter.TextureAdapter;
import com.draronor.womenkurtiphotosuit.colorpicker.ColorChangeListener;
import com.draronor.womenkurtiphotosuit.colorpicker.ColorPickerView;
import com.draronor.womenkurtiphotosuit.colorpicker.IntChangeListener;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;
import com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog.ColorPickerDialogBuilder;
import com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog.MultiChoiceListener;
import com.draronor.womenkurtiphotosuit.vq1.element.EditableElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The editor: a picture built from a photo or a background, texts, stickers and brush strokes,
 * saved as an image file and handed on to Share_main.
 */
public class Create_Image extends Activity {
    static final int PICK_PHOTO = 100;
    static final int CROP_PHOTO = 110;
    static final int TEMPLATE = 150;
    static final int STICKER = 160;

    /** The editor's panels, reached through the class by its listeners and text stickers. */
    public static View sprayLayout, brushLayout, toolLayout, backgroundLayout, initControls;
    /** The list panels: backgrounds, gradients, text textures and fonts. */
    public static RecyclerView backgroundRecycler, gradientRecycler, textureRecycler, fontRecycler;
    /** The magic brush's pattern. */
    public static Bitmap templateBitmap;
    /** The texture shader of the text. */
    public static Shader shader;
    /** The text sticker that text colour, font and texture go to. */
    public static TextStickerView activeText;
    /** The sticker element last added; a touch on a brush view takes it out of edit. */
    public static EditableElement addedElement;
    /** The sticker element in edit. */
    public static EditableElement currentElement;
    /** The magic brush patterns picked, in order. */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    RelativeLayout canvasFrame;
    ImageView backgroundImageView;
    DrawingView paintView;
    DrawingView magicBrushView;
    ImageView brushButton;
    ImageView brushBitmapButton;
    /** The sticker elements in touch order, the last on top. */
    ArrayList<EditableElement> elementViews = new ArrayList<>();
    EditableElement previousElement;
    /** The paint colour dialog's picker. */
    ColorPickerView colorPicker;
    /** The paint brush colour. */
    int defaultColor = Color.BLACK;
    /** The text dialog's copy of the typed text. */
    TextView hintTextView;
    /** The text of the next text sticker. */
    String defaultText = "";
    /** True while the text dialog is open and its text not yet confirmed. */
    boolean emptyTextMode;
    String savedFilePath;
    int screenWidth;
    /** Size of the photo shown. */
    int imageWidth, imageHeight;
    /** 1 while that list panel is shown, else 0. */
    int bgPanelState, gradientPanelState, fontPanelState, texturePanelState;
    /** The tool last used from the tool bar; the sticker list sets 1. */
    int panelIndex;
    /** The magic brush patterns under assets list/. */
    String[] listNames;
    private String[] backgroundNames, gradientNames, fontNames, textureNames;
    private int textAreaWidth, textAreaHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_image);
        // A new picture starts plain: nothing of an earlier editor's text, stickers or patterns.
        activeText = null;
        addedElement = null;
        currentElement = null;
        shader = null;
        templateBitmap = null;
        SharedState.bitmap = null;
        imagePaths.clear();
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        canvasFrame = findViewById(R.id.canvasFrame);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        paintView = new DrawingView(this);
        magicBrushView = new DrawingView(this);
        canvasFrame.addView(paintView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        canvasFrame.addView(magicBrushView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the canvas outside the stickers ends a text edit: the texts' handles hide and
        // the tools come back.
        canvasFrame.setOnClickListener(v -> {
            for (int i = 0; i < canvasFrame.getChildCount(); i++) {
                if (canvasFrame.getChildAt(i) instanceof TextStickerView) {
                    ((TextStickerView) canvasFrame.getChildAt(i)).hideControls();
                }
            }
            initControls.setVisibility(View.VISIBLE);
        });

        sprayLayout = findViewById(R.id.sprayLayout);
        brushLayout = findViewById(R.id.brushLayout);
        toolLayout = findViewById(R.id.toolLayout);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        initControls = findViewById(R.id.initControls);
        backgroundRecycler = horizontalList(R.id.backgroundRecycler);
        gradientRecycler = horizontalList(R.id.gradientRecycler);
        textureRecycler = horizontalList(R.id.textureRecycler);
        fontRecycler = horizontalList(R.id.fontRecycler);
        backgroundNames = assetNames("bg_img_btn");
        gradientNames = assetNames("gradient_bg_btn");
        fontNames = assetNames("font");
        textureNames = assetNames("texture_img_btn");
        listNames = assetNames("list");
        fontRecycler.setAdapter(new FontAdapter(this, fontNames));
        textureRecycler.setAdapter(new TextureAdapter(this, textureNames));

        ArrayList<String> patterns = new ArrayList<>();
        for (String name : listNames) {
            patterns.add("assets://list/" + name);
        }
        GridView patternGrid = findViewById(R.id.patternGrid);
        patternGrid.setAdapter(new ImageGridAdapter2(this, patterns));
        patternGrid.setOnItemClickListener(new GalleryItemClickListener(this));

        brushButton = findViewById(R.id.brushButton);
        brushBitmapButton = findViewById(R.id.brushBitmapButton);
        ((SeekBar) findViewById(R.id.brushSize)).setOnSeekBarChangeListener(new CreateImageSeekListener(this));

        findViewById(R.id.photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.background).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.backgroundList).setOnClickListener(v -> bgPanelState = togglePanel(backgroundRecycler, bgPanelState));
        findViewById(R.id.gradientList).setOnClickListener(v -> gradientPanelState = togglePanel(gradientRecycler, gradientPanelState));
        findViewById(R.id.backgroundColor).setOnClickListener(v -> showColorDialog("Background colour",
                new ColorLogListener(this), new SizeChangeListener(this), new SizeChoiceListener(this), new CancelDialogListener(this)));
        findViewById(R.id.backgroundClose).setOnClickListener(new HideViewListener(this));
        findViewById(R.id.text).setOnClickListener(v -> showTextDialog());
        findViewById(R.id.textColor).setOnClickListener(v -> showColorDialog("Text colour",
                new ColorChangeNoteListener(this), new PaintSizeChangeListener(this), new ItemChoiceListener(this), new DismissDialogListener(this)));
        findViewById(R.id.fonts).setOnClickListener(v -> fontPanelState = togglePanel(fontRecycler, fontPanelState));
        findViewById(R.id.textures).setOnClickListener(v -> texturePanelState = togglePanel(textureRecycler, texturePanelState));
        findViewById(R.id.templates).setOnClickListener(new TemplateClickListener(this));
        findViewById(R.id.stickers).setOnClickListener(new OpenStickerListClickListener(this));
        brushButton.setOnClickListener(v -> openBrush());
        brushBitmapButton.setOnClickListener(v -> openMagicBrush());
        findViewById(R.id.save).setOnClickListener(v -> save());
        findViewById(R.id.paintColor).setOnClickListener(v -> showPaintColorDialog());
        findViewById(R.id.paintUndo).setOnClickListener(new CreateImageClickListener(this));
        findViewById(R.id.paintClose).setOnClickListener(new BrushClickListener(this));
        findViewById(R.id.magicUndo).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.magicClose).setOnClickListener(new ClearBrushClickListener(this));
    }

    private RecyclerView horizontalList(int id) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return list;
    }

    /** The file names in an asset folder; none if it cannot be read. */
    private String[] assetNames(String folder) {
        try {
            return getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public Bitmap getImageFromAssetsFile(String folder, String name) throws IOException {
        try (InputStream in = getAssets().open(folder + "/" + name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Shows one list panel and hides the other lists; a panel already shown is hidden. Returns the
     * panel's new state.
     */
    private int togglePanel(RecyclerView panel, int state) {
        backgroundRecycler.setVisibility(View.GONE);
        gradientRecycler.setVisibility(View.GONE);
        textureRecycler.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        bgPanelState = 0;
        gradientPanelState = 0;
        fontPanelState = 0;
        texturePanelState = 0;
        if (state == 0) {
            panel.setVisibility(View.VISIBLE);
        }
        return 1 - state;
    }

    /** Fills the background panel's lists from the assets and shows the backgrounds. */
    void refreshBackgroundList() {
        backgroundRecycler.setAdapter(new BackgroundAdapter(this, backgroundNames));
        gradientRecycler.setAdapter(new GradientAdapter(this, gradientNames));
        bgPanelState = togglePanel(backgroundRecycler, 0);
    }

    public void applyBackground(int position) {
        showAsset("bg_img_btn", backgroundNames[position]);
    }

    public void applyGradient(int position) {
        showAsset("gradient_bg_btn", gradientNames[position]);
    }

    private void showAsset(String folder, String name) {
        try {
            backgroundImageView.setBackgroundColor(Color.TRANSPARENT);
            backgroundImageView.setImageBitmap(getImageFromAssetsFile(folder, name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void setBackgroundColorValue(int color) {
        backgroundImageView.setImageDrawable(null);
        backgroundImageView.setBackgroundColor(color);
    }

    /** A colour dialog closed: the background panel closes and the tools show. */
    void onDialogClosed() {
        backgroundLayout.setVisibility(View.GONE);
        initControls.setVisibility(View.VISIBLE);
    }

    private void showColorDialog(String title, ColorChangeListener onColor, IntChangeListener onValue,
                                 MultiChoiceListener onOk, DialogInterface.OnClickListener onCancel) {
        ColorPickerDialogBuilder.with(this).setTitle(title).initialColor(Color.WHITE)
                .setOnColorChangedListener(onColor).setOnValueChangedListener(onValue)
                .setPositiveButton("OK", onOk).setNegativeButton("Cancel", onCancel).build().show();
    }

    /** The text dialog: a field copied into hintTextView, the Hindi keyboard panel and OK. */
    private void showTextDialog() {
        Dialog dialog = new HindiKeyboardDialog(this, this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        dialog.setContentView(R.layout.dialog_text);
        EditText field = dialog.findViewById(R.id.textField);
        hintTextView = dialog.findViewById(R.id.hintTextView);
        field.addTextChangedListener(new TextSyncWatcher(this));
        // Every key of the three tabs types its letter; the two page keys are set below.
        View.OnClickListener typeKey = v -> field.append(((Button) v).getText());
        for (int tab : new int[]{R.id.hindiKeyboardTab1, R.id.hindiKeyboardTab2, R.id.hindiKeyboardTab3}) {
            ViewGroup keys = dialog.findViewById(tab);
            for (int i = 0; i < keys.getChildCount(); i++) {
                keys.getChildAt(i).setOnClickListener(typeKey);
            }
        }
        dialog.findViewById(R.id.digitsKey).setOnClickListener(new TabSwitchClickListener(this, dialog));
        dialog.findViewById(R.id.lettersKey).setOnClickListener(new ShowTab1ClickListener(this, dialog));
        dialog.findViewById(R.id.tab1Button).setOnClickListener(new ShowTab1Listener(this, dialog));
        dialog.findViewById(R.id.tab2Button).setOnClickListener(new ShowTab2Listener(this, dialog));
        dialog.findViewById(R.id.tab3Button).setOnClickListener(new ShowTab3Listener(this, dialog));
        dialog.findViewById(R.id.keyboardButton).setOnClickListener(new KeyboardLayoutToggleListener(this, dialog));
        dialog.findViewById(R.id.textOk).setOnClickListener(new TextConfirmListener(this, dialog));
        emptyTextMode = true;
        dialog.show();
    }

    /** Sets the box size of the next text sticker. */
    static void resizeTextArea(Create_Image image, int width, int height) {
        image.textAreaWidth = width;
        image.textAreaHeight = height;
    }

    /**
     * Adds a text sticker in the text area's box: for pos 0 the typed defaultText, else template
     * pos's html text.
     */
    void addTextSticker(String html, int pos) {
        TextStickerView sticker = newTextSticker(pos == 0 ? new CreateImageCloseListener(this) : new CreateImageCloseListener2(this));
        sticker.setLayoutParams(new RelativeLayout.LayoutParams(textAreaWidth, textAreaHeight));
        if (pos == 0) {
            sticker.setText(defaultText);
        } else {
            sticker.setSpan(Html.fromHtml(html));
        }
    }

    private TextStickerView newTextSticker(TextStickerView.OnCloseListener onClose) {
        activeText = new TextStickerView(this);
        activeText.setOnCloseListner(onClose);
        canvasFrame.addView(activeText);
        return activeText;
    }

    /** The active text sticker, or a new "Double Tap To Edit" one when none is on the canvas. */
    private TextStickerView textSticker(TextStickerView.OnCloseListener onClose) {
        if (activeText == null || activeText.getParent() == null) {
            newTextSticker(onClose);
        }
        return activeText;
    }

    /** Takes every text sticker without text off the canvas. */
    void removeEmptyStickers() {
        for (int i = canvasFrame.getChildCount() - 1; i >= 0; i--) {
            View child = canvasFrame.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getText().isEmpty()) {
                canvasFrame.removeView(child);
            }
        }
    }

    void setTextColorValue(int color) {
        textSticker(new CreateImageCloseListener3(this)).setTextColor(color);
    }

    public void applyFont(int position) {
        textSticker(new CreateImageCloseListener4(this)).setFont(Typeface.createFromAsset(getAssets(), "font/" + fontNames[position]));
    }

    /** Fills the active text with the texture. */
    public void applyTexture(int position) {
        try {
            SharedState.bitmap = getImageFromAssetsFile("texture_img_btn", textureNames[position]);
            shader = textSticker(new CreateImageCloseListener5(this)).applyShader(shader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens the paint brush panel, painting in defaultColor. */
    private void openBrush() {
        toolLayout.setVisibility(View.GONE);
        brushLayout.setVisibility(View.VISIBLE);
        brushButton.setImageResource(R.drawable.asha_brush_pressed);
        paintView.setColor(defaultColor);
        paintView.setPainting(true);
    }

    /** Opens the magic brush panel; picking a pattern starts the brush. */
    private void openMagicBrush() {
        toolLayout.setVisibility(View.GONE);
        sprayLayout.setVisibility(View.VISIBLE);
        brushBitmapButton.setImageResource(R.drawable.asha_spray_pressed);
    }

    void setBrushSize(int size) {
        paintView.setSize(size);
    }

    private void showPaintColorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_paint_color);
        colorPicker = dialog.findViewById(R.id.colorPicker);
        colorPicker.setColor(defaultColor);
        dialog.findViewById(R.id.colorOk).setOnClickListener(new ColorPickDoneListener(this, dialog));
        dialog.findViewById(R.id.colorCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /** Adds a sticker bitmap to the canvas as the element in edit. */
    private void addElement(Bitmap bitmap) {
        EditableElement element = new EditableElement(this);
        element.setBitmap(bitmap);
        element.setEditListener(new ImageSelectionListener(this, element));
        if (currentElement != null) {
            currentElement.setInEdit(false);
        }
        previousElement = currentElement;
        currentElement = element;
        addedElement = element;
        element.setInEdit(true);
        elementViews.add(element);
        canvasFrame.addView(element, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_PHOTO:
                startActivityForResult(new Intent(this, Custom_CropImage.class).setData(data.getData()), CROP_PHOTO);
                break;
            case CROP_PHOTO:
                runOnUiThread(new BitmapDisplayRunnable(this));
                break;
            case TEMPLATE:
                int pos = data.getIntExtra("pos", 1);
                backgroundImageView.setBackgroundColor(Color.TRANSPARENT);
                backgroundImageView.setImageResource(getResources().getIdentifier("sc" + pos, "drawable", getPackageName()));
                resizeTextArea(this, screenWidth, screenWidth);
                addTextSticker(data.getStringExtra("text"), pos);
                break;
            case STICKER:
                addElement(BitmapFactory.decodeResource(getResources(), data.getIntExtra("sticker", 0)));
                break;
        }
    }

    /**
     * Writes the picture, the stickers' handles hidden, as a JPEG under external storage's
     * app-name folder, then goes on through the interstitials to Share_main.
     */
    private void save() {
        for (int i = 0; i < canvasFrame.getChildCount(); i++) {
            View child = canvasFrame.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).hideControls();
            } else if (child instanceof EditableElement) {
                ((EditableElement) child).setInEdit(false);
            }
        }
        Bitmap picture = Bitmap.createBitmap(canvasFrame.getWidth(), canvasFrame.getHeight(), Bitmap.Config.ARGB_8888);
        canvasFrame.draw(new Canvas(picture));
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        savedFilePath = file.getAbsolutePath();
        showAdThenNext(true, false, false);
    }

    /**
     * The interstitial chain: AdMob, else Audience Network, else StartApp; each failure asks for
     * the next, and with none left Share_main opens with the saved file's path.
     */
    void showAdThenNext(boolean admob, boolean audienceNetwork, boolean startApp) {
        if (admob) {
            AdIndex.showInterstitial(new ShareAdListener(this));
        } else if (audienceNetwork) {
            AdIndex.showInterstitial(this, new ShareInterstitialListener(this));
        } else if (startApp) {
            AdIndex.showInterstitial(this, new ShareStartAppListener(this));
        } else {
            startActivity(new Intent(this, Share_main.class).putExtra("data11", savedFilePath));
            finish();
        }
    }

    /** Back asks first; Yes leaves the editor. */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Leave the editor? The picture is not saved.")
                .setPositiveButton("Yes", new CreateImageFinishListener(this))
                .setNegativeButton("No", new CreateImageNoOpListener(this)).show();
    }
}
