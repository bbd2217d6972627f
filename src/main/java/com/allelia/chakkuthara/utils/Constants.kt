package com.allelia.chakkuthara.utils

/**
 * Constants are read as Constants.DATABASE_NAME without an instance.
 */
class Constants{
    companion object {
        const val DATABASE_NAME ="family"
    }

}
