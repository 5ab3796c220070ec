/*
 * Result screen that shows a saved image whose file path arrives in the "data11" intent extra,
 * with share, delete and back controls and a rotating promo image. shareImage inserts a bitmap
 * into the media store and sends its Uri to a chooser. Delete asks for confirmation first, and
 * deleteImageFile removes a file, triggers a media scan and finishes the activity. The promo slot
 * advances the shared AdIndex.position on each resume and each promo click, wrapping at the entry
 * count. Two zoom animations on the promo layout are each given the other's listener partner.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.net.ConnectionChecker;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Share_main extends Activity implements OnClickListener {
	private ImageView adImage;
	Bitmap bitmap;
	ImageView deleteButton;
	String imagePath;
	View deleteView;
	RelativeLayout adLayout;
	ImageView photoView;
	ImageView shareButton;
	/**
	 * A self-reference set in onCreate, used where an Activity is needed inside onClick.
	 */
	private Share_main activity;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.imgAd:
			try {
				// Opens the link of the entry whose index is current, then advances it; with three
				// entries, index 2 opens entry 2, becomes 3 and wraps to 0.
				AdDisplayer.show(activity, AdRepository.adItem.getEntries().get(AdIndex.position).getLink());
				AdIndex.position++;
				if (AdIndex.position == AdRepository.adItem.getEntries().size())
					AdIndex.position = 0;
			} catch (Exception e) {
				// Any failure here, such as a null adItem, is only logged, and the click does
				// nothing else.
				e.printStackTrace();
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.delete:
			// open does not read its argument, so the dialog is the same whatever deleteView
			// holds.
			open(deleteView);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_main);
		this.activity = this;
		this.photoView = findViewById(R.id.imageView1);
		this.deleteButton = findViewById(R.id.delete);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// imagePath stays null without extras; decodeFile returns null for a missing or
			// undecodable file, which leaves the image view empty.
			this.imagePath = extras.getString("data11");
			this.bitmap = BitmapFactory.decodeFile(this.imagePath);
			this.photoView.setImageBitmap(this.bitmap);
		}
		this.shareButton = findViewById(R.id.share);
		this.shareButton.setOnClickListener(new ShareClickListener(this));
		// Two zoom animations are loaded, and each is given to a listener together with the other
		// one.
		Animation animZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);

		Animation animZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
		this.adLayout = findViewById(R.id.llAdView);
		this.adImage = findViewById(R.id.imgAd);
		this.adImage.setOnClickListener(this);

		// The zoom-in animation starts on the promo layout first, then the two listeners are
		// attached, each holding the other animation.
		this.adLayout.startAnimation(animZoomIn);
		animZoomIn.setAnimationListener(new ChainAnimationListener(this, animZoomOut));

		animZoomOut.setAnimationListener(new ChainAnimationListener2(this, animZoomIn));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The promo slot shows only when online and the list is non-empty;
			// otherwise it is hidden. An exception here leaves the slot's visibility unchanged.
			if ((ConnectionChecker.isConnected()) && (AdRepository.adItem != null) && (AdRepository.adItem.getEntries().size() > 0))
				showNextAd();
			else
				this.adLayout.setVisibility(View.GONE);
		}
		catch (Exception localException) {
		}
	}

	public void open(View v)
	{
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setMessage("Are you sure,You wanted to Delete?");
		// Yes goes to ShareMainActionListener and No to ShareMainNoOpListener, both given this
		// activity.
		adb.setPositiveButton("yes", new ShareMainActionListener(this));
		adb.setNegativeButton("No", new ShareMainNoOpListener(this));
		adb.create().show();
	}

	public static Uri insertBitmapUri(Context context, Bitmap bitmap) {
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
		// insertImage saves the bitmap under the title "Title" and returns a content URI string;
		// if it returns null, Uri.parse throws instead of returning.
		return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
	}

	private void showNextAd() {
		// The index advances before the image is shown, so each resume moves to the next entry;
		// onResume calls this only after checking that the list is non-empty.
		AdIndex.position += 1;
		if (AdIndex.position == AdRepository.adItem.getEntries().size())
			AdIndex.position = 0;
		this.adLayout.setVisibility(View.VISIBLE);
		// The URL is the ApiClient base followed by the entry's relative image path.
		String url = ApiClient.imageUrl() + AdRepository.adItem.getEntries().get(AdIndex.position).getImagePath();
		Glide.with(getApplicationContext()).load(url).into(this.adImage);
	}

	/**
	 * Opens the share chooser for the image, carried as the media store Uri that insertBitmapUri
	 * gives.
	 */
	static void shareImage(Activity activity, Bitmap bitmap) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, insertBitmapUri(activity, bitmap));
		activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
	}

	// Deletes the file, notifies the media scanner about it and closes the screen
	static void deleteImageFile(Activity activity, String path) {
		File file = new File(path);
		// The scan broadcast that follows is sent whether or not the file existed.
		if (file.exists())
			file.delete();
		// From API 19 only this file is scanned. Older versions broadcast a mount of the whole
		// external storage directory. Either broadcast is sent after the file is removed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri fileUri = Uri.fromFile(file);
			scanIntent.setData(fileUri);
			activity.sendBroadcast(scanIntent);
		}
		else
		{
			Intent mountIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
			activity.sendBroadcast(mountIntent);
		}
		// The passed activity is finished only after the broadcast has been sent.
		activity.finish();
	}
}
