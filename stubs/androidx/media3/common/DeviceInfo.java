// Stand-in for the common DeviceInfo class (not served by any registry): only named as a type by this library.
package androidx.media3.common;

public final class DeviceInfo {}
