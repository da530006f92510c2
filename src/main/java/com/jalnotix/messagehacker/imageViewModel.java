package com.jalnotix.messagehacker;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Holds activity_chat's image across configuration changes: the bitmap that the image view shows
 * and the content URI that send attaches.
 */
public class imageViewModel extends ViewModel {
    private final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    private final MutableLiveData<Uri> uri = new MutableLiveData<>();

    public LiveData<Bitmap> getBitmap() {
        return bitmap;
    }

    public LiveData<Uri> getUri() {
        return uri;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap.setValue(bitmap);
    }

    public void setUri(Uri uri) {
        this.uri.setValue(uri);
    }
}
