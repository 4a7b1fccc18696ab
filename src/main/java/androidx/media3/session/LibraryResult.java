package androidx.media3.session;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The result of a library call: a code and, on success, an item, a list of items or nothing. */
public final class LibraryResult<V> implements Bundleable {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_BAD_VALUE = -3;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public static final Bundleable.Creator<LibraryResult<?>> CREATOR = new v6_2();

    private static final String FIELD_RESULT_CODE = "resultCode";
    private static final String FIELD_ITEM = "item";
    private static final String FIELD_ITEM_LIST = "itemList";
    private static final String FIELD_PARAMS = "params";

    public final int resultCode;
    @Nullable public final V value;
    @Nullable public final MediaLibraryService.LibraryParams params;

    private LibraryResult(int resultCode, @Nullable V value, @Nullable MediaLibraryService.LibraryParams params) {
        this.resultCode = resultCode;
        this.value = value;
        this.params = params;
    }

    public static LibraryResult<MediaItem> ofItem(MediaItem item, @Nullable MediaLibraryService.LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, item, params);
    }

    public static LibraryResult<List<MediaItem>> ofItemList(List<MediaItem> items, @Nullable MediaLibraryService.LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, Collections.unmodifiableList(new ArrayList<>(items)), params);
    }

    public static LibraryResult<Void> ofVoid() {
        return new LibraryResult<>(RESULT_SUCCESS, null, null);
    }

    public static <V> LibraryResult<V> ofError(int errorCode) {
        return new LibraryResult<>(errorCode, null, null);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_RESULT_CODE, resultCode);
        if (value instanceof MediaItem) {
            bundle.putBundle(FIELD_ITEM, ((MediaItem) value).toBundle());
        } else if (value instanceof List) {
            ArrayList<Bundle> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(((MediaItem) item).toBundle());
            }
            bundle.putParcelableArrayList(FIELD_ITEM_LIST, items);
        }
        if (params != null) {
            bundle.putBundle(FIELD_PARAMS, params.toBundle());
        }
        return bundle;
    }

    static LibraryResult<?> d(Bundle bundle) {
        Bundle item = bundle.getBundle(FIELD_ITEM);
        ArrayList<Bundle> itemList = bundle.getParcelableArrayList(FIELD_ITEM_LIST);
        Bundle params = bundle.getBundle(FIELD_PARAMS);
        Object value = null;
        if (item != null) {
            value = MediaItem.fromBundle(item);
        } else if (itemList != null) {
            List<MediaItem> items = new ArrayList<>();
            for (Bundle itemBundle : itemList) {
                items.add(MediaItem.fromBundle(itemBundle));
            }
            value = Collections.unmodifiableList(items);
        }
        return new LibraryResult<>(bundle.getInt(FIELD_RESULT_CODE), value,
                params == null ? null : MediaLibraryService.LibraryParams.fromBundle(params));
    }
}
