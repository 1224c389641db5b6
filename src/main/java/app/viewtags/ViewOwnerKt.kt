package app.viewtags

import android.view.View

// Stores the owner in this view's tag under the owner key.
fun View.bindOwner(owner: ViewOwner) {
    // Replaces any owner stored earlier under this key on the same view.
    setTag(ViewTagKeys.ownerKey, owner)
}
