/*
 * Session task holding a paged request for a parent's children. When run, it casts the session to
 * a library session and forwards the parent id, page, page size and params to onGetChildren.
 */
package androidx.media3.session;

public final class w6_2 implements MediaSessionStub.SessionTask {
    public final MediaLibraryService.LibraryParams params;
    public final String parentId;
    public final int page;
    public final int pageSize;

    /**
     * The constructor takes page first, but the call below passes parentId first.
     */
    public w6_2(int page, String parentId, int pageSize, MediaLibraryService.LibraryParams params) {
        this.parentId = parentId;
        this.page = page;
        this.pageSize = pageSize;
        this.params = params;
    }

    /**
     * The cast fails with ClassCastException if the session passed in is not a
     * MediaLibrarySessionImpl.
     */
    @Override
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int callSequence) {
        return MediaSessionStub.onGetChildren(this.parentId, this.page, this.pageSize, this.params, (MediaLibrarySessionImpl) sessionImpl, controllerInfo, callSequence);
    }
}
