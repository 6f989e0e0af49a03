// Stand-in for a Play services class only used as a field type by ImageManager (class not in this repo).
package com.google.android.gms.common.images;

public class b {
}
