package androidx.media3.session;

public final class w6_2 implements MediaSessionStub.SessionTask {
    public final MediaLibraryService.LibraryParams params;
    public final String sessionId;
    public final int type;
    public final int flags;

    /**
     * The constructor takes type first, but the call below passes sessionId first.
     */
    public w6_2(int type, String sessionId, int flags, MediaLibraryService.LibraryParams params) {
        this.sessionId = sessionId;
        this.type = type;
        this.flags = flags;
        this.params = params;
    }

    @Override
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int callSequence) {
        // The session passed in must be a MediaLibrarySessionImpl or the cast throws.
        return MediaSessionStub.w0(this.sessionId, this.type, this.flags, this.params, (MediaLibrarySessionImpl) sessionImpl, controllerInfo, callSequence);
    }
}
