/*
 * Keeps a target, an int and a Bundleable for two roles. As a remote task it replaces the media
 * item at the int position on a controller. As a controller task it reports that a parent's
 * children changed, passing along the int and the library params.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

public final class y1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final Bundleable bundleable;
    public final int kind;
    public final Object target;

    public y1_2(Object obj, int i, Bundleable bundleable) {
        this.target = obj;
        this.kind = i;
        this.bundleable = bundleable;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        // Here target must be the controller, and kind goes on as the index.
        MediaControllerImplBase mediaControllerImplBase = (MediaControllerImplBase) this.target;
        MediaItem mediaItem = (MediaItem) this.bundleable;
        MediaControllerImplBase.sendReplaceMediaItem(mediaControllerImplBase, this.kind, mediaItem, iMediaSession, sequenceNumber);
    }

    @Override
    public final void run(MediaSession.ControllerCb cb, int seq) throws RemoteException {
        // Here the target must be a String parent id and the Bundleable must be LibraryParams,
        // unlike the controller and MediaItem the remote run expects.
        String str = (String) this.target;
        MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.bundleable;
        MediaLibrarySessionImpl.sendChildrenChanged(str, this.kind, libraryParams, cb, seq);
    }
}
