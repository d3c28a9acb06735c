// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto, not served by any registry):
// the gallery and the camera are devices, reached through the system's pick and capture activities. What comes back
// (the picked picture's Uri, or the camera's picture) is written unchanged (no crop: that is a renderer) into the
// output file, whose path is then handed back through takeSuccess; a cancelled pick ends in takeCancel, and a pick
// that gives nothing usable in takeFail.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK_FROM_GALLERY = 0x7401;
    static final int PICK_FROM_CAPTURE = 0x7402;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        mActivity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mActivity.startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        File out = new File(mOutPutUri.getPath());
        try {
            if (data != null && data.getData() != null) {
                copy(data.getData(), out);
            } else if (requestCode == PICK_FROM_CAPTURE && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                // a camera asked for no output file hands back a small picture
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } else {
                mListener.takeFail(TResult.of(null), "no picture was picked");
                return;
            }
        } catch (IOException | SecurityException e) {
            mListener.takeFail(TResult.of(null), e.getMessage());
            return;
        }
        mListener.takeSuccess(TResult.of(new TImage(out.getPath())));
    }

    private void copy(Uri from, File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream is = mActivity.getContentResolver().openInputStream(from);
             OutputStream os = new FileOutputStream(to)) {
            if (is == null) {
                throw new IOException("cannot read " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }
}
