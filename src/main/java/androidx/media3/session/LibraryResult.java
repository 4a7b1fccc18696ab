/*
 * Carries the outcome of a library request: an int result code, an optional value that is a
 * MediaItem, a list of MediaItems or null, and optional LibraryParams. The static factories set
 * RESULT_SUCCESS for values and leave value and params null for void and error results. toBundle
 * and fromBundle convert it to and from a Bundle, storing a single item and a list under separate
 * keys.
 */
package androidx.media3.session;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import java.util.*;

/** A library call result: a code and an item, a list of items or nothing. */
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
    @Nullable public final LibraryParams params;

    private LibraryResult(int resultCode, @Nullable V value, @Nullable LibraryParams params) { this.resultCode = resultCode; this.value = value; this.params = params; }
    public static LibraryResult<MediaItem> ofItem(MediaItem item, @Nullable LibraryParams params) { return new LibraryResult<>(RESULT_SUCCESS, item, params); }
    /**
     * List.copyOf takes a snapshot, so later edits to items do not show in the result, and it
     * throws NullPointerException for a null list or null elements.
     */
    public static LibraryResult<List<MediaItem>> ofItemList(List<MediaItem> items, @Nullable LibraryParams params) { return new LibraryResult<>(RESULT_SUCCESS, List.copyOf(items), params); }
    public static LibraryResult<Void> ofVoid() { return new LibraryResult<>(RESULT_SUCCESS, null, null); }
    /**
     * Any int is accepted; MediaBrowserImplBase passes
     * SessionResult.RESULT_ERROR_SESSION_DISCONNECTED when the controller is not connected.
     */
    public static <V> LibraryResult<V> ofError(int errorCode) { return new LibraryResult<>(errorCode, null, null); }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_RESULT_CODE, resultCode);
        // At most one value key is written: a MediaItem goes under FIELD_ITEM, a List under
        // FIELD_ITEM_LIST with each element cast to MediaItem, and null writes neither, so a void
        // or error result holds only the code and perhaps params.
        if (value instanceof MediaItem) {
            bundle.putBundle(FIELD_ITEM, ((MediaItem) value).toBundle());
        } else if (value instanceof List) {
            bundle.putParcelableArrayList(FIELD_ITEM_LIST, new ArrayList<>(((List<?>) value).stream().map(item -> ((MediaItem) item).toBundle()).toList()));
        }
        if (params != null) { bundle.putBundle(FIELD_PARAMS, params.toBundle()); }
        return bundle;
    }

    static LibraryResult<?> fromBundle(Bundle bundle) {
        Bundle item = bundle.getBundle(FIELD_ITEM);
        ArrayList<Bundle> itemList = bundle.getParcelableArrayList(FIELD_ITEM_LIST);
        Bundle params = bundle.getBundle(FIELD_PARAMS);
        // FIELD_ITEM wins when both keys are present. An empty list comes back as an empty list,
        // not null, because its key is still written.
        Object value = item != null ? MediaItem.fromBundle(item) : itemList != null ? itemList.stream().map(MediaItem::fromBundle).toList() : null;
        // A missing code reads as 0, which equals RESULT_SUCCESS.
        return new LibraryResult<>(bundle.getInt(FIELD_RESULT_CODE), value, params == null ? null : LibraryParams.fromBundle(params));
    }
}
