// Stand-in for the image cropper's screen: lets the user pick an image and hands it back uncropped,
// copied to a cache file, as CropImage.ActivityResult under "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.media.util.CacheFileUtils;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image is neither cropped nor rotated, and a cancelled pick finishes with no result
        // set, so the caller gets RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri file = Uri.fromFile(CacheFileUtils.copyUriToCache(this, data.getData(), ".jpg"));
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(file)));
        }
        finish();
    }
}
