/*
 * Callbacks GalleryDialog uses to report which of its buttons was tapped.
 */
package com.allelia.chakkuthara.utils

class Interfaces{
    interface  GalleryDialogListener{
        fun onCameraClick()
        fun onGalleryClick()
        fun onCancel()
    }
}
