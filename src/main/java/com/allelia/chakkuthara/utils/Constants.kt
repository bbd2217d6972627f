package com.allelia.chakkuthara.utils

/**
 * Constants are read as Constants.DATABASE_NAME without an instance.
 */
class Constants{
    companion object {
        const val DATABASE_NAME ="family"

        /** The server's base URL: the system property chakkuthara.baseUrl when set (e.g. the stub
         *  server's), else the URL the caller names. */
        fun baseUrl(named: String): String = System.getProperty("chakkuthara.baseUrl", named)
    }

}
