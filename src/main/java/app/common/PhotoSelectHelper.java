package app.common;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks a photo with the camera or from the gallery, once the permissions are granted, and posts
 * the picked image's file path to photoPath.
 */
public class PhotoSelectHelper {
    public static final int REQUEST_CAMERA = 0x101;
    public static final int REQUEST_GALLERY = 0x102;

    public final FragmentActivity activity;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** What the photo under way is picked for: 0, the avatar. */
    public final AtomicInteger requestType = new AtomicInteger();
    public final RxPermissions rxPermissions;
    public final MutableLiveData<String> photoPath = new MutableLiveData<>();
    /** Where the camera writes the photo it takes. */
    public File cameraFile;

    public PhotoSelectHelper(FragmentActivity activity) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    public void takePhoto() {
        cameraFile = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // file2Uri gives only an existing file a content address
        FileUtils.createOrExistsFile(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Returns whether a photo was picked (and posted). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        File photo = null;
        if (resultCode != Activity.RESULT_OK) {
            return false;
        } else if (requestCode == REQUEST_CAMERA) {
            photo = cameraFile;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            photo = UriUtils.uri2File(data.getData());
        }
        if (photo == null || !photo.isFile()) {
            return false;
        }
        photoPath.setValue(photo.getPath());
        return true;
    }
}
